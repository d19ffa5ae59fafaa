/*
 * Models a grass patch whose remaining food is its health, reset to one on respawn. Sheep querying
 * deplete get the full amount only when within the patch radius. Drawing shows a black ring scaled
 * to the arena panel.
 */
package jone;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Random;

public class GrassPatch extends Critter
{
    static int maxHealth = 1;
    static double radius = 0.10;

    protected int numSheepEating;

    protected double foodSupplyDensity = 2.0;

    public void draw()
    {
    }


    public void respawn(Critter[] critters)
    {
        super.respawn(critters);
        health = maxHealth;
    }

    public double getRadius()
    {
        return radius;
    }

    public void init()
    {
    }

    public double amountLeft()
    {
        return this.health;
    }

    /**
     * Returns all remaining health when the sheep lies closer than radius, otherwise zero; health
     * itself is left unchanged.
     */
    public double deplete(Sheep s)
    {
        if (position.distance(s.getPosition()) < radius)
        {
            return this.health;
        }
        else {
            // The miss branch still consumes one value from the shared generator, shifting later
            // draws.
            Random rand = RandomSingleton.getDefaultInstance();
            rand.nextDouble();
            return 0.0;
        }
    }

    //offsets along a 45 degree diagonal
    public static double xd = Math.cos(Math.PI/4);
    public static double yd  = Math.sin(Math.PI/4);


    public void draw(Graphics g)
    {
        ArenaPanel ap = ArenaPanel.getInstance();
        Graphics2D g2d = (Graphics2D) g;

        // With panel width 500 and radius 0.10, the corner sits about 35 px left of the position
        // and the ring is 50 px wide.
        int x = (int)((position.x-xd*radius)*ap.width());
        int y = (int)((position.y-yd*radius)*ap.height());
        int r = (int)(radius*ap.width());

        g2d.setPaint(Color.black);
        g2d.setStroke(new BasicStroke(2.0f));
        g2d.drawOval(x,y,r,r);

    }

    public double getWeight()
    {
        return 0.0;
    }
}
