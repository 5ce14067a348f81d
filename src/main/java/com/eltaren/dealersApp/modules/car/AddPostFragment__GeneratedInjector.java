/*
 * Declares the injection hook that supplies dependencies to AddPostFragment_ instances.
 */
package com.eltaren.dealersApp.modules.car;

public interface AddPostFragment__GeneratedInjector {
  void injectAddPostFragment_(AddPostFragment_ addPostFragment_);
}
