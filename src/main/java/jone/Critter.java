package jone;

import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.util.Random;

public abstract class Critter 
{
	protected Point2D.Double position;
	protected double health;

	public abstract void draw(Graphics g); 

	/**
	 * Picks random points in the unit square until one lies outside the radius of every critter in
	 * cs except this one. A null cs accepts the first point.
	 */
	public void respawn(Critter[] cs){
					Random r =RandomSingleton.getDefaultInstance();
					boolean done=true;
					do{
						position=
								new Point2D.Double(r.nextDouble(),r.nextDouble());	
						done=true;
						for(int i=0; done && cs!=null && i< cs.length; i++){
								// if not the same critter and distance is less, try again
								if( cs[i].position.distance(position) <cs[i].getRadius() &&
										cs[i]!=this){
									// if the distance is smaller than the radius of the object
									done=false;
								}
						}
					} while(!done);
		}	
	
	
	public abstract void init();
	public abstract double getWeight();
	public double getRadius(){return 0.05;};
	public void setPosition(double x, double y){
		position = new Point2D.Double(x,y);
	}
	public Point2D.Double getPosition(){
		return position;
	}
}
