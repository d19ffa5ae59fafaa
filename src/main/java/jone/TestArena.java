/*
 * Runs a sheep-and-wolf simulation on a background thread and paints it. init or start sets the
 * parameters; run then sets up the shared Arena and, for each epoch, advances it one step at a
 * time, drawing every step in displayed epochs. At the end of each epoch it evolves the population
 * and plots the resulting fitness. stop updates the parameters and pauses or resumes the thread,
 * and it shares this object's lock with the drawing blocks.
 */
package jone;

import java.awt.Graphics;

public class TestArena implements Runnable {

	private static TestArena defaultInstance;
	
	/**
	 * Creates the shared instance on the first call and returns that same instance on later calls.
	 */
	public static TestArena getInstance(){
		if(defaultInstance == null)
			defaultInstance = new TestArena();
		return defaultInstance;
	}
	
	private Arena arena;
	
	/**
	 * True while the simulation thread is running; stop reads it to choose between suspending and
	 * resuming.
	 */
	private boolean cont;
	private int numWolves;
	private int numSheep;
	private int numGrassPatches;
	private double mutateRate;
	private double selectedProp;
	private double mutateFrac;
	private int epochLength;
	private int numEpoches;

	private int foodBonus;
	private int birthCost;
	private int overConsumptionPenalty;

	private int runSpeed = 50;
	/**
	 * Only epochs whose number is a multiple of this value are drawn; the other epochs run without
	 * painting.
	 */
	private int displayEvery = 1;
	
	
	public static void main(String[] args) {
	}

	private Graphics graphics;

	public void paint(Graphics g){
		
	}

	public void init(Graphics g) {
			// Defaults, in order: wolves, sheep, grass patches, mutate rate, selected proportion,
			// mutate fraction, epoch length and epoch count.
			String[] args = {"0", "1000", "5", ".01", ".9", ".3", "100","1000"};
			this.numWolves = Integer.parseInt(args[0]);
			this.numSheep = Integer.parseInt(args[1]);
			this.numGrassPatches = Integer.parseInt(args[2]);
			this.mutateRate = Double.parseDouble(args[3]);
			this.selectedProp = Double.parseDouble(args[4]);
			this.mutateFrac = Double.parseDouble(args[5]);
			this.epochLength = Integer.parseInt(args[6]);
			this.numEpoches = Integer.parseInt(args[7]);
			
			
			this.foodBonus = 10;
			this.birthCost = -10;
			this.overConsumptionPenalty = -4;

			this.graphics = g;
			
			cont = false;

	}

	private Thread thread;
	public void run() {
		try{
			Arena arena = Arena.getInstance();
			ArenaPanel ap = ArenaPanel.getInstance();
			FitnessPlotPanel fpp = FitnessPlotPanel.getInstance();


			arena.initializeArena(this.numWolves, this.numSheep, this.numGrassPatches, this.mutateRate, this.selectedProp, 
					this.epochLength,this.birthCost,this.overConsumptionPenalty,this.foodBonus,this.mutateFrac);

			// The loop limits are re-read on every pass, so values that stop sets mid-run take
			// effect at the next check.
			for (int epochcount = 1; epochcount <= this.numEpoches; epochcount++) {
				if (Arena.debug)
					Arena.logger.debug("epoch is: " + epochcount);

				for (int i = 0; i < this.epochLength; i++) {
					if ((epochcount % displayEvery) == 0){
						// drawn only while stop() cannot suspend this thread, which would hold the display's lock
						synchronized (this) { arena.draw(graphics); }
						// For example, a runSpeed of 50 pauses each drawn step for 50 ms, and a
						// higher speed gives a shorter pause.
						Thread.sleep(100-runSpeed);
						synchronized (this) { ap.clearArea(this.graphics); }
					}
					arena.run(1);

				}

				FitnessGraphInfo fitness = arena.evolve();
				
				synchronized (this) { fpp.nextTimeStepLine(fitness); }
			}

		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	
	public void start(int nSheep, int nWolves, int nGrass,
			double mutaterate, double selectedprop, double mutatefrac, int epochlength, int numepoches,
			int foodbonus, int birthcost, int overconsumptionpenalty, int speed, int percentToDisplay) {

		numSheep = nSheep;
		numWolves = nWolves;
		numGrassPatches = nGrass;
		mutateRate = mutaterate;
		birthCost = birthcost;
		mutateFrac = mutatefrac;
		foodBonus = foodbonus;
		epochLength = epochlength;
		numEpoches = numepoches;
		overConsumptionPenalty = overconsumptionpenalty;
		selectedProp = selectedprop;
		runSpeed = speed;
		// For example, 25 percent gives 100/25 = 4, so every fourth epoch is drawn; 300 percent
		// rounds to 0, which is raised to 1.
		displayEvery = Math.max(1, (int)Math.round(100.0/percentToDisplay));
		
		FitnessPlotPanel.getInstance().clearArea(FitnessPlotPanel.getInstance().getGraphics());
		// Halts any earlier run so that only one thread drives the arena.
		if (thread != null)
			thread.stop();
		thread = new Thread(this);
		thread.start();
		cont = true;
	}

	/**
	 * The method is synchronized, so a suspend can only happen between the draw, clear and plot
	 * blocks in run.
	 */
	public synchronized void stop( double mutaterate, double selectedprop, double mutatefrac, int epochlength, int numepoches,
			int foodbonus, int birthcost, int overconsumptionpenalty, int speed, int percentToDisplay) {

		mutateRate = mutaterate;
		birthCost = birthcost;
		mutateFrac = mutatefrac;
		foodBonus = foodbonus;
		epochLength = epochlength;
		numEpoches = numepoches;
		overConsumptionPenalty = overconsumptionpenalty;
		selectedProp = selectedprop;
		runSpeed = speed;
		displayEvery = Math.max(1, (int)Math.round(100.0/percentToDisplay));
		
		// toggles between pausing and resuming the simulation thread
		if (thread == null)
			return;
		if (cont) {
			cont = false;
			thread.suspend();
		} else {
			cont = true;
			thread.resume();
		}
	}

	public void destroy() {
	}

}
