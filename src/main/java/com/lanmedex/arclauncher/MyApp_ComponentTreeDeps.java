/*
 * An empty final class with no members, usable only as a type name.
 */
package com.lanmedex.arclauncher;

public final class MyApp_ComponentTreeDeps {
}
