package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** Stand-in for Mojang's PoseStack: one pose matrix, kept in a JOML Matrix4f. */
public class PoseStack {
    private final Matrix4f pose = new Matrix4f();

    public Matrix4f pose() {
        return this.pose;
    }

    public void m_252880_(float x, float y, float z) {
        this.pose.translate(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) {
        this.pose.rotate(rotation);
    }

    public void m_85841_(float x, float y, float z) {
        this.pose.scale(x, y, z);
    }
}
