package cn.talnetia.drawingSprites;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
