// Stand-in for the Instabug SDK's colour themes (not served): the one theme the app sets.
package com.instabug.library;

public enum InstabugColorTheme {
    InstabugColorThemeLight
}
