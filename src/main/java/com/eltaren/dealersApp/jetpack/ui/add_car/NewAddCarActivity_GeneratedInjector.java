/*
 * Declares the entry point that injects dependencies into a NewAddCarActivity.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car;

public interface NewAddCarActivity_GeneratedInjector {
  void injectNewAddCarActivity(NewAddCarActivity newAddCarActivity);
}
