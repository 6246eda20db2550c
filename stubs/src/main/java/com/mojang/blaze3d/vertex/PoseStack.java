// Stand-in for Minecraft 1.20.1's PoseStack, not the game's code: a real stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new Pose(new Matrix4f()));
    }

    /** pushPose */
    public void m_85836_() {
        poses.addLast(new Pose(new Matrix4f(m_85850_().pose)));
    }

    /** popPose */
    public void m_85849_() {
        poses.removeLast();
    }

    /** translate */
    public void m_252880_(float x, float y, float z) {
        m_85850_().pose.translate(x, y, z);
    }

    /** mulPose */
    public void m_252781_(Quaternionf rotation) {
        // Rotates only the pose matrix; Minecraft's mulPose also rotates a normal matrix, which
        // this stub's Pose lacks.
        m_85850_().pose.rotate(rotation);
    }

    /** last */
    public Pose m_85850_() {
        return poses.getLast();
    }

    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        /** pose */
        public Matrix4f m_252922_() {
            return pose;
        }
    }
}
