package com.dormelix.audioeffect.data.model;

/** The effects that the effect editor and the Home tab offer. */
public enum EffectType {
    NON, ECHO, CHORUS, TREMOLO, BASS, REVERB, DELAY, OVERDRIVE, GARAGE, KTV, FLANGER, PITCH,
    RECSTUDIO, CONCERTHALL, PHASER, CHILD, TREBLE, TOFEMALE, TOMALE, LOLI, OLD, ROBOT, MINIONS,
    EARWAX, FADE, RIAA, EQUALIZER, HIGHPASS, LOWPASS, BAR, THEATER, VALLEY, CONCERT
}
