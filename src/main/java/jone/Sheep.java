/*
 * A sheep agent: its Brain turns a state vector into a direction in think, and move steps a fixed
 * distance along it inside the unit square. eat takes grass from the first patch that yields any,
 * and wolf hits in underAttack lower health until die relocates the sheep. respawn starts each
 * epoch by resetting food and health and raising age. computeFitness scores the epoch from respawn
 * count and food eaten, averaged with all earlier epochs. mateWith and mutate build offspring from
 * spliced or mutated brains.
 */
package jone;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.LinkedList;
import java.util.Random;

public class Sheep extends Animal
{
    /**
     * Raw fitness of each epoch scored so far, created on first use by computeFitness.
     */
    LinkedList pastFitnesses;
    static int inputsize=8;
    static int outputsize=2;
    static int numHidden =8;
    static double radius = 0.05;
    /**
     * Layer sizes for the brain: 8 inputs, 8 hidden neurons and 2 outputs.
     */
    static int[] numNeuronsInEachLayer = { inputsize, numHidden, outputsize };

    /**
     * Array elements start at zero, which is the tansig code, so each layer uses tansig unless the
     * values are set elsewhere.
     */
    static int[] neuronTypesForLayers = new int[3];
    static char[] viewChars = {'S'};

    /**
     * Counts placements this epoch: respawn sets it to 1 and each die adds one.
     */
    int numSpawnsSinceStartOfEpoch;

    Point2D.Double lastPosition;


    /**
     * Base body weight; getWeight adds the food currently in the stomach.
     */
    static final double weight = 10.0;

    public Sheep()
    {
        brain = new Brain(numNeuronsInEachLayer, neuronTypesForLayers,
                          Sheep.inputsize,Sheep.outputsize);
        age= 0;
    }

    public Sheep(Brain b)
    {
              //creating new sheep - should be age zero
              brain=b;
              age=0;

    }

    public Animal mateWith(Animal animal)
    {
        Sheep partner = (Sheep) animal;
        Random rand = RandomSingleton.getDefaultInstance();
        Sheep sheep = new Sheep(
            Brain.splice(rand.nextDouble(), brain, partner.brain));
        return sheep;
    }

    public Animal mutate()
    {
        return new Sheep(brain.mutate(0.5));
    }

    public void respawn(Critter[] critters)
    {
        super.respawn(critters);
        directionMagnitude = 0.025;
        this.numSpawnsSinceStartOfEpoch = 1;
        this.lastPosition = position;
        this.foodConsumed = 0.0;
        this.foodInStomach = 0.0;
        this.overEatPenalty = 0.0;
        this.fitness = 0;
        this.optimalFoodCapacity = 50.0;
        this.health = 1.0;
        // age counts respawns, so it grows by one each epoch, while new sheep start at 0.
        age++;
    }

    public double getRadius()
    {
        return radius;
    }

    private void die()
    {
        //for now respawn elsewhere
        Random random = RandomSingleton.getDefaultInstance();
        position = new Point2D.Double(random.nextDouble(),
                                      random.nextDouble());
        directionMagnitude = 0.025;
        lastPosition = position;

        numSpawnsSinceStartOfEpoch++;
        // Health becomes 10 here but 1.0 in respawn, so a relocated sheep needs 11 hits to die
        // again instead of 2.
        this.health = 10;
    }

    public void init()
    {
        super.init();

    }

    public int computeFitness(double birthCost, double overConsumptionPenalty, double foodBonus)
    {
        // Example: 2 spawns, birthCost 5, 30 food and foodBonus 1 give (int)(10 + 30) = 40; the
        // cast truncates toward zero.
        int fitness = (int)(numSpawnsSinceStartOfEpoch*birthCost+
                      (foodConsumed*foodBonus));

        if (pastFitnesses==null)
            pastFitnesses = new LinkedList();

        pastFitnesses.add(new Integer(fitness));
        double sum=0.0;
        for (int i=0;i<pastFitnesses.size();i++) {
            sum+= ((Integer)pastFitnesses.get(i)).intValue();
        }
        // The stored fitness is the rounded mean over all epochs, e.g. a history of 10, 20, 30
        // gives 20.
        this.fitness= (int)Math.round(sum/(1.0*pastFitnesses.size()));

        if (Arena.debug) {
            Arena.logger.debug("sheep's age: "+this.age+" fitness is "+this.fitness+"spawn num: "+numSpawnsSinceStartOfEpoch+" food cons: "+foodConsumed
                               +" overeat: "+overEatPenalty+" overeat * penalty ="+overEatPenalty*overConsumptionPenalty);
        }
        return this.fitness;
    }

    public void setPosition(double x,double y)
    {
        lastPosition = position;
        position = new Point2D.Double(x,y);
    }

    public void eat(Critter[] critters)
    {
        GrassPatch[] food = (GrassPatch[]) critters;

        for (int i=0;i< food.length;i++)
        {
           // Patches are tried in array order, so earlier patches take priority when several could
           // be eaten.
           double grass = food[i].deplete(this);

           this.foodInStomach += grass;
           this.foodConsumed += grass;

           //sheep consumes at most one grass patch per time step
           if (grass > 0.0) return;
           if (Arena.debug && grass >0.0) {
               Arena.logger.debug("sheep is eating "+ grass + " grass");
               return;
           }


        }
    }

    public double underAttack(Wolf w)
    {
      // A hit needs the sheep's centre within Wolf.radius of the wolf; from health 1.0 the first
      // hit leaves 0.0 and the second drops below zero and calls die.
      if (position.distance(w.getPosition()) < Wolf.radius)
      {
          this.health -= 1.0;
          if (this.health < 0.0)
          {
              if (Arena.debug) Arena.logger.debug("sheep died with fitness: "+this.fitness);
              die();
          }
          return 1.0;
      }
      else
      {
         Random rand = RandomSingleton.getDefaultInstance();
         // A miss still draws and discards one value from the shared generator, advancing its
         // sequence.
         rand.nextDouble();
         return 0.0;
      }
    }

    public int getFitness()
    {
        return this.fitness;
    }

    public void think(double[] state )
    {
        this.direction = brain.think(state);
    }

    public void move()
    {
        // Scales the direction to length directionMagnitude: direction (3, 4) with magnitude 0.025
        // gives delta 0.005 and a step of (0.015, 0.02).
        double delta = directionMagnitude
            /Math.sqrt(direction.x*direction.x+direction.y*direction.y);
        double newx = direction.x*delta+position.x;

        // Each axis is checked on its own, so at a wall the sheep can still move along the other
        // axis.
        if( newx < 0 || newx > 1.0)
        {
            newx = position.x;
        }
        double newy = direction.y*delta+position.y;

        if (newy <0 || newy > 1.0)
        {
            newy = position.y;
        }

        position = new Point2D.Double(newx,newy);


    }

    public double getWeight()
    {
        return this.foodInStomach+weight;
    }

    public void draw(Graphics g)
    {
        ArenaPanel ap = ArenaPanel.getInstance();
        Graphics2D g2d = (Graphics2D) g;

        if (g==null) return;
        // The age label is offset left and up in proportion to radius, and only its first
        // character is drawn.
        int x = (int)(position.x*ap.width()-9.0*(radius/0.05));
        int y = (int)(position.y*ap.height()-1.0*(radius/0.05));

        g2d.setPaint(Color.blue);
        String sage = ""+ age;


        g2d.drawChars(sage.toCharArray(),0,1,x,y);

        x = (int)((position.x-GrassPatch.xd*radius)*ap.width());
        y = (int)((position.y-GrassPatch.yd*radius)*ap.height());

        // The circle's diameter is radius times the panel width in pixels.
        int r = (int)(radius*ap.width());
        g2d.setStroke(new BasicStroke(2.0f));

        g2d.drawOval(x,y,r,r);

    }


}
