/*
 * Declares a Hilt entry point installed in the singleton component. Through its single method,
 * injectMainApplication, the MainApplication instance receives its injected members.
 */
package com.eltaren.dealersApp.modules.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injection into {@link MainApplication}.
 */
@OriginatingElement(
    topLevelClass = MainApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
