package com.ixvilix.meu.module_person;

/**
 * 资源类
 */
public final class R$raw {
    //raw
    public static final int picture_music = 0x7f0f0006;

    /**
     * Private constructor blocks instantiation; the class only holds constant IDs.
     */
    private R$raw() {
    }

}
