package com.weltaria.common;

/**
 * Menu IDs use type byte 0x0B: 2131427328 = 0x7F0B0000, the only entry.
 */
public final class R$menu {
    public static final int main = 2131427328;
}
