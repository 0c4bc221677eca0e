// Stand-in for Mojang's PoseStack: a stack of translate-and-scale transforms (no rotation).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    // each pose is {translateX, translateY, translateZ, scaleX, scaleY, scaleZ}
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[]{0, 0, 0, 1, 1, 1});
    }

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_252880_(float x, float y, float z) {
        float[] p = poses.peek();
        p[0] += p[3] * x;
        p[1] += p[4] * y;
        p[2] += p[5] * z;
    }

    public void m_85841_(float x, float y, float z) {
        float[] p = poses.peek();
        p[3] *= x;
        p[4] *= y;
        p[5] *= z;
    }

    /** Stand-in's own: where a local x or y lands under the current pose. */
    public float transformX(float x) {
        return poses.peek()[0] + poses.peek()[3] * x;
    }

    public float transformY(float y) {
        return poses.peek()[1] + poses.peek()[4] * y;
    }
}
