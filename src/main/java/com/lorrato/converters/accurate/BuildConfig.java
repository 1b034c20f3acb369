package com.lorrato.converters.accurate;

public final class BuildConfig {
}
