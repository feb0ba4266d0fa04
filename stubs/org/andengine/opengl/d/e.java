package org.andengine.opengl.d;

/** Stand-in for AndEngine's VertexBufferObjectManager: a handle entities are made with; no buffers exist. */
public class e {
}
