/*
 * A wolf agent whose Brain, a three-layer network of 8 inputs, 8 hidden neurons and 2 outputs,
 * turns a state vector into a movement direction. Offspring come from splicing two parents' brains
 * at a random point or from mutating one brain. Each epoch, respawn resets the per-epoch counters
 * while eating and spawning raise them, and computeFitness folds them into a running average. The
 * wolf moves a fixed-length step each turn, clamped to the unit square.
 */
package jone;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.LinkedList;
import java.util.Random;

public class Wolf extends Animal {

	private LinkedList pastFitnesses;

	static double radius = .05;
	static int inputsize = 8; 
	static int outputsize = 2;
	static int numHidden = 8;
	static int[] numNeuronsInEachLayer = { inputsize, numHidden, outputsize };
	
	/**
	 * Created as new int[3], so each layer's type is 0.
	 */
	static int[] neuronTypesForLayers = new int[3];
	static char[] viewChars = { 'W' };

	int numSpawnsSinceStartOfEpoch;

	Point2D.Double lastPosition;
	
	static final double weight = 40;

	public Wolf() {
		brain = new Brain(numNeuronsInEachLayer, neuronTypesForLayers,
				inputsize, outputsize);
		age =0;
	}

	public Wolf(Brain b) {
		brain = b;
		age = 0;
	}
	
	public Animal mateWith(Animal animal){
		
		Wolf partner = (Wolf)animal;
		Random rand = RandomSingleton.getDefaultInstance();
		// The splice ratio is drawn uniformly from [0,1) from the shared random instance.
		Wolf wolf = new Wolf(Brain.splice(rand.nextDouble(), this.brain, partner.brain));
		
		return wolf;
	}
	
	public Animal mutate(){
		return new Wolf(brain.mutate(.5));
	}

	public int computeFitness(double birthCost,double overConsumptionPenalty,double foodBonus) {

		// Example: birthCost 2, 3 spawns, 4.5 food and foodBonus 1 give (int)(6 + 4.5) = 10.
		int fitness = (int)(birthCost*this.numSpawnsSinceStartOfEpoch+
				this.foodConsumed*foodBonus);

		// Created lazily and never cleared by respawn, so the history spans every epoch of this
		// wolf.
		if (pastFitnesses == null)
			pastFitnesses = new LinkedList();
		pastFitnesses.add(new Integer(fitness));
		
		// fitness is the running average over all epochs
		double sum = 0.0;
		for (int i = 0; i < pastFitnesses.size(); i++) {
			sum += ((Integer) pastFitnesses.get(i)).intValue();
		}
		
		// Example: past fitnesses 10 and 15 average 12.5, which rounds to 13.
		this.fitness = (int)(Math.round(sum/(1.0*pastFitnesses.size())));
			
		if (Arena.debug)		
			Arena.logger.debug("wolf's age is " + this.age + " fitness is "+this.fitness);

		return this.fitness;
	}

	public int getFitness() {
		return this.fitness;
	}

	public void eat(Critter[] critters) {
		
		Sheep[] food = (Sheep[]) critters;

		for (int i = 0; i < food.length; i++) {
			double sheepfood = food[i].underAttack(this);
			foodInStomach += sheepfood;
			this.foodConsumed+=sheepfood;
			
			if(Arena.debug)
				if(sheepfood>0)
					Arena.logger.debug("wolf is eating " + sheepfood+" sheepfood");
			
			// At most one sheep is fed on per call, though every sheep before it still had
			// underAttack called.
			if (sheepfood > 0)
				break;
		}
	}

	public void think(double[] state) {
		this.direction = brain.think(state);
	}

	public void draw(Graphics g) {
		ArenaPanel ap = ArenaPanel.getInstance();
		
		Graphics2D g2d = (Graphics2D)g;

		if (g == null) return;
		// radius/.05 is 1 at the default radius, so the label sits 9 pixels left of and 1 pixel
		// above the wolf.
		int x = (int) (position.x * ap.width()-9.0*(radius/.05));
		int y = (int) (position.y * ap.height()-1.0*(radius/.05));

		g2d.setPaint(Color.red);
		String sage = age+"";
		// Only the first character of the age is drawn, so age 12 shows as 1.
		g2d.drawChars(sage.toCharArray(),0,1,x,y);

		x = (int)((position.x-GrassPatch.xd*Sheep.radius)*ap.width());
		y = (int)((position.y-GrassPatch.yd*Sheep.radius)*ap.height());
		int r = (int)(Sheep.radius*ap.width());
		g2d.setStroke(new BasicStroke(2.0f));
		g2d.drawOval(x,y,r,r);
		
	}

	public void respawn(Critter[] critters) {
			super.respawn(critters);		
			directionMagnitude = .025;
			
			numSpawnsSinceStartOfEpoch = 0;
			lastPosition = position;
			foodConsumed = 0;
			foodInStomach = 0;
			overEatPenalty = 0;
			fitness = 0;
			optimalFoodCapacity = 10;
			// Age counts respawns and is the one counter that grows instead of resetting.
			age++;
	}

	public double getRadius() {
		return radius;
	}
	
	public double getWeight(){
		// Body weight is the constant 40 plus food in the stomach.
		return (this.foodInStomach +this.weight);
 	}
	
	public void move(){
		
		// delta scales direction to length directionMagnitude; direction (3,4) with magnitude .025
		// gives delta .005 and a step of (.015, .02).
		double delta = this.directionMagnitude / Math.sqrt(direction.x*direction.x+direction.y*direction.y);

		// a step that would leave the unit square keeps the old coordinate
		double newx = direction.x * delta + position.x;
		if (newx < 0 || newx > 1)
			newx = position.x;

		double newy = direction.y * delta + position.y;
		if (newy < 0 || newy > 1)
			newy = position.y;

		position = new Point2D.Double(newx,newy);
		
	}

}
