/*
 * Hands out one shared Random, created on first request and reused afterwards.
 */
package jone;

import java.util.Random;

public class RandomSingleton
{
    private static Random defaultInstance = null;
        public static Random getDefaultInstance()
        {
            if (defaultInstance == null)
            {
                defaultInstance = new Random();
            }
            return defaultInstance;

        }
}
