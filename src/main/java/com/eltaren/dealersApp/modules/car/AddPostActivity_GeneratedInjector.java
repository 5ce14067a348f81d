package com.eltaren.dealersApp.modules.car;

/**
 * Entry point that lets the injector fill fields of AddPostActivity.
 */
public interface AddPostActivity_GeneratedInjector {
  void injectAddPostActivity(AddPostActivity addPostActivity);
}
