/*
 * Holds one java.util.Random instance, created with each holder, in a public field.
 */
package app.emoji;

import java.util.Random;

public class RandomHolder {
    public Random random = new Random();
}
