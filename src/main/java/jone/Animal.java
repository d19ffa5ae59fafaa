/*
 * Abstract base for critters that eat from an array of critters and steer from a numeric input.
 * Subclasses supply eating, thinking, mating and mutation. init sets the feeding parameters that
 * those subclasses work with.
 */
package jone;

import java.awt.geom.Point2D;

public abstract class Animal extends Critter {

	protected double directionMagnitude;
	protected Brain brain;
	protected double optimalFoodCapacity;
	protected double foodConsumed;
	protected double consumptionRate;
	protected double foodInStomach;
	protected double overEatPenalty;
	protected int fitness;
	public abstract Animal mateWith(Animal spouse);
	protected Point2D.Double direction;
	public abstract Animal mutate();
	public void move(){
		
	}
	
	protected int age = 0;

	public int computeFitness(double birthCost, double overconpen,double foodbonus){
		return 0;
	}
	
	public int getFitness(){
		return 0;
	}


	/**
	 * Resets feeding state: a stomach capacity of 10, a consumption rate of 0.1, empty stomach and
	 * consumption totals, and no over-eating penalty.
	 */
	public void init(){
		optimalFoodCapacity=10;
		foodConsumed=0;
		consumptionRate=0.1;
		foodInStomach=0;
		overEatPenalty=0.0;
	}

	public abstract void eat(Critter[] grass);
	public abstract void think(double[] input);
}
