package com.ixvilix.meu.module_matching;

/**
 * Type byte 0x0f keeps raw IDs apart from mipmap's 0x0e.
 */
public final class R$raw {
  public static final int picture_music=0x7f0f0006;

  private R$raw() {
  }
}
