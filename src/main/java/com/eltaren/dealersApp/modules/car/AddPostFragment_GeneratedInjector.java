/*
 * Declares the injection hook through which AddPostFragment receives its dependencies.
 */
package com.eltaren.dealersApp.modules.car;

public interface AddPostFragment_GeneratedInjector {
  void injectAddPostFragment(AddPostFragment addPostFragment);
}
