/*
 * Plots fitness per time step as a scrolling chart, either as lines for the best sheep and wolf or
 * as small squares for whole populations. It draws both onto the panel and, when
 * Arena.hasPermissions is set, onto an off-screen copy made by the lazily built shared instance.
 * Each nextTimeStepLine or nextTimeStep call draws at the column for currentTimeStep and then
 * advances it. Once that column reaches maxTimeStepsToDisplay, clearArea wipes the chart, may save
 * the off-screen copy with a text summary, and restarts at column 1. Every window setter also
 * clears the chart, since earlier points were scaled with the old window.
 */
package jone;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class FitnessPlotPanel extends JPanel
{
    /**
     * Chart size in pixels; every x and y below is scaled to these values, not to the component's
     * actual size.
     */
    private int width = 300;
    private int height = 200;

  //in pixels, relative to top, left corner
    private int xStart = 15;
    /**
     * Together with xStart, these are the offsets reported through startX and startY; the drawing
     * methods here do not add them.
     */
    private int yStart = 35;

    /**
     * totalTimeSteps counts every plotted step and is not reset by clearArea, while
     * currentTimeStep is the column within the current window and returns to 1 there.
     */
    private int totalTimeSteps = 0;
    private int currentTimeStep = 1;
    private int maxTimeStepsToDisplay = 50; //rightmost x will represent this time step
    private int maxFitnessValueToDisplay = 200;
    private int minFitnessValueToDisplay = 0;
    /**
     * Number of the newest entries in each population's array that nextTimeStep plots per step.
     */
    private int numToDisplay = 1;

    /**
     * Fitness at the previous step, used as the starting y of the next segment so consecutive
     * steps join up.
     */
    private int lastBestSheep = 0;
    private int lastBestWolf = 0;
    private BufferedImage bi;
    /**
     * A snapshot is due once totalTimeSteps / freqOfPrinting exceeds numprints, the count of
     * snapshots already written.
     */
    private int freqOfPrinting=200;
    private int numprints=0;
    /**
     * Random tag from 0 to 99 that groups the snapshot file names of one run.
     */
    private int runNum;




    private static FitnessPlotPanel defaultInstance = null;
    public static FitnessPlotPanel getInstance()
    {

            // The off-screen image exists only when Arena.hasPermissions is set, so later code
            // checks bi or that flag before touching it.
            if (defaultInstance == null)
            {
                defaultInstance = new FitnessPlotPanel();
                if (Arena.hasPermissions) {
                    defaultInstance.bi =
                        new BufferedImage(defaultInstance.width(),
                                          defaultInstance.height(),
                                          BufferedImage.TYPE_INT_RGB);
                    Graphics2D g2d = (Graphics2D) defaultInstance.bi.getGraphics();
                    g2d.setBackground(Color.white);
                    g2d.setStroke(new BasicStroke(5.0f));
                    g2d.setColor(Color.white);
                    // Starts the image all white so saved snapshots have a white background.
                    g2d.fillRect(0, 0, defaultInstance.width(), defaultInstance.height());
                }

                Random rand = RandomSingleton.getDefaultInstance();
                defaultInstance.runNum= rand.nextInt(100);
            }
            return defaultInstance;

    }

    public void paint(Graphics g)
    {
        super.paint(g);
    }

  //paint entire graph white if possible
    public void clearArea(Graphics g)
    {
        if (g!= null)
        {
            try
            {
                // Example with freqOfPrinting 200: at totalTimeSteps 450 and numprints 1, 450/200
                // = 2 > 1, so a snapshot is written and numprints becomes 2. Snapshots are only
                // taken when a window fills, so at most one owed snapshot is written per wrap.
                if (Arena.hasPermissions &&
                    currentTimeStep==maxTimeStepsToDisplay &&
                    (totalTimeSteps/freqOfPrinting) > numprints)
                {

                    {
                        File file = new File("D:\\nntest\\test"+runNum+"-"+numprints+".jpeg");

                        file.createNewFile();
                        ImageIO.write(bi, "jpeg", file);
                        file = new File("D:\\nntest\\test" + defaultInstance.runNum + "-" + defaultInstance.numprints +
                                        ".txt");

                        try
                        {
                            BufferedWriter out = new BufferedWriter(new FileWriter(file));

                            // The text file records the arena summary plus the step range and
                            // fitness window that the saved image covers.
                            out.write(Arena.getInstance().printSummary() +
                                      "\n");
                            out.write("range of fitness is: " +
                                      (totalTimeSteps - maxTimeStepsToDisplay) +
                                      " to " +
                                      totalTimeSteps + "\n");
                            out.write("fitness max = " + maxFitnessValueToDisplay +
                                      " fitness min = " +
                                      minFitnessValueToDisplay + "\n");
                            out.flush();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        numprints++;
                    }
                }


            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            if (Arena.hasPermissions) {
                // Also wipes the off-screen copy so the next snapshot holds only the new window.
                Graphics gbi = bi.getGraphics();
                if (gbi != null) {
                    gbi.setColor(Color.white);
                    gbi.fillRect(0, 0, width(), height());
                }
            }
            // Leaves a border of 2 pixels at the top and sides and 1 at the bottom uncleared.
            g.clearRect(2, 2, width() - 4, height() - 3);

        }

        // Reset even when no Graphics was available, so the plotting column still restarts.
        currentTimeStep = 1;

    }

    public int width()
    {
        return width;
    }

    public int height()
    {
        return height;
    }

    public int startX()
    {
        return xStart;
    }

    public int startY()
    {
        return yStart;
    }

    public void setMinFitnessWindow(int min)
    {
        minFitnessValueToDisplay = min;
        // Clears at once because points already drawn were scaled with the old window and would no
        // longer line up.
        clearArea(getGraphics());
    }

    public void setMaxFitnessWindow(int max)
    {
        maxFitnessValueToDisplay = max;
        clearArea(getGraphics());
    }

    public void setMaxTimeStepsWindow(int timesteps)
    {
        maxTimeStepsToDisplay = timesteps;
        clearArea(getGraphics());
    }

    public int getMinFitnessWindow()
    {
        return minFitnessValueToDisplay;
    }

    public int getMaxFitnessWindow()
    {
        return maxFitnessValueToDisplay;
    }

    public int getMaxTimeStepsWindow()
    {
        return maxTimeStepsToDisplay;
    }


    public void nextTimeStepLine(FitnessGraphInfo fitness)
    {
        if (fitness==null) return;

        Graphics2D g2d = (Graphics2D) getGraphics();
        Graphics2D g2dbi =null;
        if (bi!=null) {
            g2dbi = (Graphics2D) bi.getGraphics();
        }

        // Clearing comes before drawing, so the point for this step is drawn at column 1 and the
        // column at maxTimeStepsToDisplay itself is never drawn on.
        if (currentTimeStep==maxTimeStepsToDisplay)
            clearArea(g2d);

        int range = maxFitnessValueToDisplay-minFitnessValueToDisplay;

        // Example: width 300, maxTimeStepsToDisplay 50 and currentTimeStep 10 give x =
        // round(300*10/50) = 60 and xold = 54; at step 1 xold is 0, so the first segment starts at
        // the left edge.
        int x =(int) Math.round(width*(1.0*currentTimeStep/maxTimeStepsToDisplay));
        int xold =(currentTimeStep==1?0:(int)Math.round(width*(1.0*(currentTimeStep-1)/maxTimeStepsToDisplay)));

        if (fitness.BestSheep!=null) {
            g2d.setPaint(Color.blue);
            // Fitness maps linearly onto the window, with max at the top and min at the bottom:
            // height 200, min 0, max 200 and fitness 150 give y = round(200*(1-0.75)) = 50.
            int y =(int)Math.round(height()*(1-1.0*(fitness.bestSheepFitness-minFitnessValueToDisplay)/range));
            int yold =(int)Math.round(height()*(1-1.0*(lastBestSheep-minFitnessValueToDisplay)/range));
            g2d.drawLine(xold,yold,x,y);
            // The best sheep's age is printed at the segment's end point.
            String age = ""+fitness.bestSheepAge;
            g2d.drawChars(age.toCharArray(),0,age.toCharArray().length,x,y);
            if (g2dbi !=null) {
                g2dbi.setPaint(Color.blue);
                g2dbi.drawLine(xold,yold,x,y);
                g2dbi.drawChars(age.toCharArray(),0,age.toCharArray().length,x,y);

            }
            lastBestSheep = fitness.bestSheepFitness;
        }
        if (fitness.BestWolf!=null) {
            int y =(int)Math.round(height()*(1-1.0*(fitness.bestWolfFitness-minFitnessValueToDisplay)/range));
            int yold =(int)Math.round(height()*(1-1.0*(lastBestWolf-minFitnessValueToDisplay)/range));
            // Updated only after yold has been computed, so the segment still starts at the
            // previous value.
            lastBestWolf = fitness.bestWolfFitness;
            g2d.setPaint(Color.RED);
            g2d.drawLine(xold,yold,x,y);
            String age = ""+fitness.bestWolfAge;
            g2d.drawChars(age.toCharArray(),0,age.toCharArray().length,x,y);
            if (g2dbi !=null) {
                g2dbi.setPaint(Color.RED);
                g2dbi.drawLine(xold,yold,x,y);
                g2dbi.drawChars(age.toCharArray(),0,age.toCharArray().length,x,y);
            }

        }


        currentTimeStep++;
        totalTimeSteps++;
    }

    //fitness is indexed by animal type, then time step
    public void nextTimeStep(int[][] fitness,Color[] animalColors,
                             int numPopulations)
    {

        Graphics2D g2d = (Graphics2D) getGraphics();

        if (currentTimeStep==maxTimeStepsToDisplay)
            clearArea(getGraphics());

        int x =(int) Math.round(width*(1.0*currentTimeStep/maxTimeStepsToDisplay));
        g2d.setStroke(new BasicStroke(2.0f));

        for (int i=0; i < numPopulations; i++) {

            g2d.setPaint(animalColors[i]);
            // Walks back from the last element, so j = 0 is the newest entry and at most
            // numToDisplay entries are drawn.
            for (int j=0; j< fitness[i].length && j<numToDisplay;j++) {
                int jth = fitness[i].length-1-j;
                // Only values above zero and no larger than the max window are drawn; unlike
                // nextTimeStepLine, the y scale ignores the min window, so 0 lies on the bottom
                // edge.
                if (fitness[i][jth] <= maxFitnessValueToDisplay && fitness[i][jth] >=0 && fitness[i][jth]!=0) {
                    int y =(int)Math.round(height()*(1-1.0*fitness[i][jth]/maxFitnessValueToDisplay));

                    // Each value becomes a 2x2 square just right of the step's column.
                    g2d.drawRect(x+2,y,2,2);
                }

            }


        }
        currentTimeStep++;
        totalTimeSteps++;
    }


}
