package com.quaveza.gcenter.source_loader;

public final class R {
}
