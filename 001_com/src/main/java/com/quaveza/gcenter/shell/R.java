package com.quaveza.gcenter.shell;

public final class R {
}
