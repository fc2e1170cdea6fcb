package moxy.strategy;

public final class R {
    private R() {}
}
