/*
 * Runs a wolves, sheep and grass simulation in a unit square and evolves the animal populations
 * between runs. getInstance hands out one lazily created instance, and initializeArena must be
 * called on it before run, draw or evolve. run repeats think, move and eat for a number of steps.
 * Each animal's brain gets the average distances to other critters in four directions, found by
 * getQuadrant. evolve ranks each species by fitness, keeps the best, refills the rest with mutants
 * and offspring, and scatters everyone to new positions.
 */
package jone;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Random;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

public class Arena
{
    /**
     * These are quadrant codes from getQuadrant and also input indices; grass patches use the code
     * plus 4.
     */
    final static int North = 0;
    final static int East = 1;
    final static int South = 2;
    final static int West = 3;
    static boolean debug=false;
    static boolean hasPermissions=false;
    private static Arena defaultInstance;
    static Logger logger;
    private Font myFont;
    private int maxTimeStepsForGeneration;
    private int numTimeStep;
    private int nWolves, nSheep, nGrassPatches, nCritters;
	/**
	 * Every critter is held here with grass first, then wolves, then sheep, which is the order
	 * draw paints them.
	 */
	private Critter critters[];
    private Wolf wolves[];
    private Sheep sheep[];
    private GrassPatch grass[];
    public double mutateRate;
    public double selectedProportion;
    public int epochLength;
    public double birthCost;
    public double overConsumptionPenalty;
    public double foodBonus;
	
	public double mutateFrac;

    
	/**
	 * This is set at the end of initializeArena, and evolve uses it to pick parents.
	 */
	private Random randNumGen;

    /**
     * When debug is on at the first call, log4j is configured and logger is assigned. The debug
     * branches elsewhere rely on logger being set this way.
     */
    public static Arena getInstance()
    {
      if (defaultInstance == null)
      {
      	if(debug){
			DOMConfigurator.configure("D:\\xmllog4jconfig.xml");
			logger = Logger.getRootLogger();
			logger.debug("test");
      	}

	        defaultInstance = new Arena();
      }

      return defaultInstance;
    }

    // initialize the various elements
    // loadwolves and sheep
    public void initializeArena(int nWolves, int nSheep, int nGrassPatches, double mutateRate, double selectedProportion, int epochLength, 
    		double birthCost, double overConsumptionPenalty, double foodBonus, double mutateFrac){
		double radius = .05;
		int totalanimals = (nSheep + nWolves);
    	int fontsize = 14;
    	// The radius works out to 0.5/sqrt(total), so the area per animal stays constant. For
    	// example, 100 animals keep radius 0.05 and font 14, while 400 animals give 0.025 and font
    	// 7.
    	double newradius = Math.sqrt (radius*radius*(100.0/totalanimals));
    	int newfontsize = (int)Math.round(fontsize*(newradius/radius));
    	Wolf.radius = newradius;
    	Sheep.radius = newradius;
    	GrassPatch.radius = 2*Sheep.radius;
		myFont = new Font("arial", Font.PLAIN, newfontsize);
	     
		if(debug)
			logger.debug(new StringBuffer("Arena initialize at").append(GregorianCalendar.getInstance().getTime()).toString());
		this.nWolves=nWolves;
		this.nSheep=nSheep;
		this.nGrassPatches=nGrassPatches;
		nCritters =  nWolves+nSheep+nGrassPatches;
		critters = new Critter[nCritters];
		grass = new GrassPatch[nGrassPatches];
		this.birthCost=birthCost;
		this.overConsumptionPenalty=overConsumptionPenalty;
		this.foodBonus=foodBonus;
		this.mutateRate=mutateRate;
		this.selectedProportion=selectedProportion;
		this.mutateFrac=mutateFrac;
		int i;
		for( i =0; i<nGrassPatches; i++){
			// Passing null skips the overlap check, so patches may land anywhere.
			critters[i]=grass[i]= new GrassPatch();
			grass[i].respawn(null);
		}
		
		sheep = new Sheep[nSheep];
		
		for(i=0; i<nSheep; i++){
			critters[i+nGrassPatches+nWolves]=sheep[i]=new Sheep();
			// Each sheep is placed where no grass patch lies within that patch's getRadius(), per
			// Critter.respawn.
			sheep[i].respawn(grass);
		}
		wolves = new Wolf[nWolves];
		for(i=0; i<nWolves; i++){
			critters[i+nGrassPatches]=wolves[i]=new Wolf();
			// Wolves avoid the sheep, so the sheep must be placed first.
			wolves[i].respawn(sheep);
		}
		
		randNumGen = RandomSingleton.getDefaultInstance();
    }
	public void draw(Graphics g){
		g.setFont (myFont);
		for (int i = 0; i < nCritters; ++i) {
			critters[i].draw(g); 
		}
	    
	}
	public void timeToThink(){
		// for each sheep, count the wolves and grass patches in each quadrant
		// and compute their average distance; the averages feed the brain
		double [] numCrittersInEachQuadrant = new double[Sheep.inputsize];
		double [] avgDistanceOfCrittersEachQ = new double[Sheep.inputsize];
		// The two arrays are reused and zeroed for each animal. Indices 0-3 hold other animals by
		// quadrant and 4-7 hold grass, so inputsize must be at least 8.
		for (int i =0; i<nSheep; i++){
			for(int j = 0; j<Sheep.inputsize; j++){
				numCrittersInEachQuadrant[j] =  0;
				avgDistanceOfCrittersEachQ[j] = 0;
			}
			for( int j =0; j<nGrassPatches; j++){

				int quad = getQuadrant(sheep[i].position, grass[j].position);
				numCrittersInEachQuadrant[quad+4] += 1;
				avgDistanceOfCrittersEachQ[quad+4] += sheep[i].position.distance(grass[j].position);
			}
			for( int j =0; j<nWolves; j++){

				int quad = getQuadrant(sheep[i].position, wolves[j].position);
				numCrittersInEachQuadrant[quad] += 1;
				avgDistanceOfCrittersEachQ[quad] += sheep[i].position.distance(wolves[j].position);
			}
			// normalize
			for( int j =0; j<avgDistanceOfCrittersEachQ.length; j++){

				// An empty quadrant reads 0 instead of dividing by zero. For example, two grass
				// patches to the North at 0.2 and 0.4 give index 4 the value 0.6/2 = 0.3. Only the
				// averages reach think, not the counts.
				if(numCrittersInEachQuadrant[j] ==0) avgDistanceOfCrittersEachQ[j] = 0;
				else avgDistanceOfCrittersEachQ[j]/=numCrittersInEachQuadrant[j];
			}
			sheep[i].think( avgDistanceOfCrittersEachQ );
	    }
	    // same for each wolf, looking at sheep and grass patches
	    numCrittersInEachQuadrant = new double[Wolf.inputsize];
		avgDistanceOfCrittersEachQ = new double[Wolf.inputsize];
		for (int i =0; i<nWolves; i++){
			for(int j = 0; j<Wolf.inputsize; j++){
				numCrittersInEachQuadrant[j] =  0;
				avgDistanceOfCrittersEachQ[j] = 0;
			}
			for( int j =0; j<nGrassPatches; j++){

				int quad = getQuadrant(wolves[i].position, grass[j].position);
				numCrittersInEachQuadrant[quad+4] += 1;
				avgDistanceOfCrittersEachQ[quad+4] += wolves[i].position.distance(grass[j].position);
			}
			for( int j =0; j<nSheep; j++){

				int quad = getQuadrant(wolves[i].position, sheep[j].position);
				numCrittersInEachQuadrant[quad] += 1;
				avgDistanceOfCrittersEachQ[quad] += wolves[i].position.distance(sheep[j].position);
			}
			// normalize
			for( int j =0; j<avgDistanceOfCrittersEachQ.length; j++){

				if(numCrittersInEachQuadrant[j] ==0) avgDistanceOfCrittersEachQ[j] = 0;
				else avgDistanceOfCrittersEachQ[j]/=numCrittersInEachQuadrant[j];
			}
			wolves[i].think(avgDistanceOfCrittersEachQ);
	    }
	}
	
	/**
	 * Classifies where p2 lies as seen from p1, using the angle of p1 - p2. With p1=(0,1) and
	 * p2=(0,0), theta is about 1.57, which is North. If p2 has the larger x, theta is near pi
	 * (East); if it has the smaller x, theta is near 0 (West). The boundaries use 3.14 for pi, and
	 * North and South are tested first.
	 */
	public static int getQuadrant(Point2D.Double p1, Point2D.Double p2){
		int quadrant;
		// pi/4 = .785 => -.79
		double theta=Math.atan2(p1.y-p2.y,p1.x-p2.x);
		double pi = 3.14;
		if( theta>= pi/4 && theta<=3*pi/4){
			quadrant=North;
		}
		else if( theta>= -3*pi/4 && theta<=-1*pi/4){
			quadrant=South;
		}
		else if(Math.abs(theta)>=3*pi/4){ // wrap around problem
			quadrant =East;
		}
		else {
			quadrant=West;
		}
		return quadrant;
	}

	private void move(){
		// move the sheep
		for(int i=0 ;i<nSheep; i++){
			sheep[i].move();
		}
		// move the wolves
		for (int i=0; i<nWolves; i++){
			wolves[i].move();
		}
	}
	
	/**
	 * Within a step every animal thinks from the same positions before any of them moves, and
	 * sheep eat before wolves.
	 */
	public void run(int timeSteps){
		for( int i =0; i<timeSteps; i++){
			// time to think
			timeToThink();
			// time to move
			move();
			//time to eat
			eat();
		}
	}
	
	private void eat(){

		for ( int i = 0; i<nSheep; i++){
			sheep[i].eat(grass);
		}
		for( int i = 0; i<nWolves; i++){
			wolves[i].eat(sheep);
		}
	}

	/**
	 * Returns the best sheep and wolf with their fitness and age, recorded after sorting and
	 * before any replacement.
	 */
	public FitnessGraphInfo evolve(){
		FitnessGraphInfo fitness;
		int saveNumSheep;
		int saveNumWolves;
		int mutateNumSheep;
		int mutateNumWolves;
		//compute fitness of individuals
		computeFitnessOfIndividuals();
		// sort the array of sheep, fittest first
		AnimalComparator ac = new AnimalComparator();
		// Reversing after the sort puts the comparator's largest element at index 0.
		Arrays.sort(sheep, ac);
		Collections.reverse(Arrays.asList(sheep));
		// sort the array of wolves, fittest first
		Arrays.sort(wolves, ac);
		Collections.reverse(Arrays.asList(wolves));
		// record the best of each species
		fitness = new FitnessGraphInfo();
		if( sheep !=null && sheep.length!=0){
			fitness.BestSheep=sheep[0];
			fitness.bestSheepFitness = fitness.BestSheep.getFitness();
			fitness.bestSheepAge = fitness.BestSheep.age;
		}
		if( wolves !=null && wolves.length!=0){
		fitness.BestWolf=wolves[0];
		fitness.bestWolfFitness = fitness.BestWolf.getFitness();
		fitness.bestWolfAge = fitness.BestWolf.age;
		}
		if(debug) {
			if( nSheep >0) logger.debug(new StringBuffer("best sheep had fitness :").append(sheep[0].getFitness()).toString());
			if( nWolves >0) logger.debug(new StringBuffer("best wolf had fitness :").append(wolves[0].getFitness()).toString());
		}
		// keep the top proportion, replace some of the rest with mutants of them
		saveNumSheep = Math.max(1, (int)(sheep.length * selectedProportion));
		mutateNumSheep = Math.max(1, (int)((sheep.length - saveNumSheep)*mutateFrac));
		for( int i = saveNumSheep; i <= mutateNumSheep+saveNumSheep && i < nSheep; i++){
            // Parents come only from below saveNumSheep and replacements go at or above it, so
            // kept individuals stay intact.
            sheep[i] = (Sheep)sheep[randNumGen.nextInt(saveNumSheep)].mutate();
		}
		// fill the rest by mating random pairs of the saved ones
		for(int i = saveNumSheep + mutateNumSheep; i < nSheep; i++){
			sheep[i] = (Sheep)sheep[randNumGen.nextInt(saveNumSheep)].mateWith(sheep[randNumGen.nextInt(saveNumSheep)]);
		}
		saveNumWolves = Math.max(1, (int)(wolves.length* selectedProportion));
		mutateNumWolves = Math.max(1, (int)((wolves.length - saveNumWolves)*mutateFrac));

			// Here the mutant range is exclusive: 20 wolves with the same settings put mutants at
			// 5 through 11 and offspring at 12 through 19.
			for( int i = saveNumWolves; i < saveNumWolves+mutateNumWolves && i < nWolves; i++){

	            wolves[i] = (Wolf)wolves[randNumGen.nextInt(saveNumWolves)].mutate();
			}
			for(int i = saveNumWolves + mutateNumWolves; i < nWolves; i++){
				wolves[i] = (Wolf)wolves[randNumGen.nextInt(saveNumWolves)].mateWith(wolves[randNumGen.nextInt(saveNumWolves)]);
			}
			// The species arrays now hold new objects, so critters is refilled with the same
			// layout. Grass respawns against other grass, with each patch skipping itself.
			for(int i=0; i<nGrassPatches; i++){

				critters[i] = grass[i];
	    		grass[i].respawn(grass);
				
			}
			for(int i=0; i<nSheep; i++){
				critters[i+nGrassPatches+nWolves]=sheep[i];
				sheep[i].respawn(grass);
			}
			for(int i=0; i<nWolves; i++){
				critters[i+nGrassPatches]=wolves[i];
				wolves[i].respawn(sheep);
			}
			if(debug){
				logger.debug(printSummary());
			}
			return fitness;
	    }
	private void computeFitnessOfIndividuals() {
		for( int i = 0; i< nSheep; i++){
			sheep[i].computeFitness(birthCost, overConsumptionPenalty, foodBonus);
		}
		for( int i = 0; i< nWolves; i++){
			wolves[i].computeFitness(birthCost, overConsumptionPenalty, foodBonus);
		}
	}
	public String printSummary(){
		String summary ="";
		// Any exception, such as when the arrays are still null before initializeArena, leaves the
		// summary empty.
		try {
		summary = new StringBuffer("Num wolves =").
		append(wolves.length).
		append(" Num sheep = ").
		append(sheep.length).
		append(" Num grass = ").
		append(grass.length).
		append(" mutateFrac = ").
		append(mutateFrac).
		append(" mutateRate = ").
		append(mutateRate).
		append(" epochLength = ").
		append(epochLength).
		append(" foodBonus = ").
		append(foodBonus).
		append(" overconsumptionPenalty = ").
		append(overConsumptionPenalty).
		append("birthCost = ").
		append(birthCost).toString();
		}
		catch( Exception e){
			
		}
		return summary;
	}
}
