package com.luck.picture.lib.engine;

/**
 * Stand-in for PictureSelector's image engine type (the picker's own grid is not rebuilt: the
 * stand-in uses the system picker, which shows its own images).
 */
public interface ImageEngine {
}
