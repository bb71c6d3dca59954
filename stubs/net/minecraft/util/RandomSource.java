/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);
    double m_188500_();
    float m_188501_();

    static RandomSource create() {
        return create(new Random().nextLong());
    }
    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }
            public double m_188500_() {
                return random.nextDouble();
            }
            public float m_188501_() {
                return random.nextFloat();
            }
        };
    }
}
