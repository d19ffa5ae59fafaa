/*
 * Groups the best sheep and best wolf with their fitness and age.
 */
package jone;

public class FitnessGraphInfo {
	Sheep BestSheep;
	int bestSheepFitness;
	int bestSheepAge;
	Wolf BestWolf;
	int bestWolfFitness;
	int bestWolfAge;
}
