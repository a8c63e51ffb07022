package com.weltaria.compass;

public final class R {
}
