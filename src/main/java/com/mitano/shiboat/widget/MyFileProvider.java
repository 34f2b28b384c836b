/*
 * An empty subclass of FileProvider that inherits all of its behavior unchanged.
 */
package com.mitano.shiboat.widget;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
