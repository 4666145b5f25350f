package com.syridor.cl;

public final class R {
}
