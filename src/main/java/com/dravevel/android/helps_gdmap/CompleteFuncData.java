/*
 * Single-method callback: the implementer receives one result string through success, and no
 * separate error method is declared.
 */
package com.dravevel.android.helps_gdmap;

/**
 * A callback that hands back one result as text.
 */
public interface CompleteFuncData {

    void success(String result);
}
