package com.mitano.shiboat.bean;

/**
 * One activity of a shop (shop.get.activity). No caller reads its fields yet.
 */
public class HomeActivity {
}
