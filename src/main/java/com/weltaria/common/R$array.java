package com.weltaria.common;

/**
 * Array resource IDs use type byte 0x06: 2131099648 = 0x7F060000.
 */
public final class R$array {
    public static final int servers_list = 2131099648;
}
