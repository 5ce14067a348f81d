package com.eltaren.dealersApp.modules.car;

/**
 * Entry point that lets the injector fill fields of AddPostActivity_.
 */
public interface AddPostActivity__GeneratedInjector {
  void injectAddPostActivity_(AddPostActivity_ addPostActivity_);
}
