package com.weltaria.common;

public final class R {
}
