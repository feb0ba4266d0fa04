package org.andengine.g.g.a;

/** Stand-in for AndEngine's IEaseFunction: maps linear progress 0..1 to eased progress. */
public interface IEase {
    float a(float t);
}
