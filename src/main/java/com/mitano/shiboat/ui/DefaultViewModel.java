package com.mitano.shiboat.ui;

/**
 * Type of the "model" variable every layout binding declares. No screen sets a model yet, so it
 * carries no data.
 */
public class DefaultViewModel {
}
