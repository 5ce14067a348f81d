package com.eltaren.dealersApp.modules.app;

/**
 * Empty final class with no members, holding no state or behaviour.
 */
public final class MainApplication_ComponentTreeDeps {
}
