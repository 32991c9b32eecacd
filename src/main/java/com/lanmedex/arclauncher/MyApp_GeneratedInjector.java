/*
 * Has one void method taking MyApp; Dagger components inheriting it inject that object.
 */
package com.lanmedex.arclauncher;

public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
