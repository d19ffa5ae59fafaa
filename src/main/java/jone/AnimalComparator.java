/*
 * Ranks animals by ascending getFitness, so a sort puts the fittest last; any non-Animal argument
 * throws ClassCastException.
 */
package jone;

import java.util.Comparator;

public class AnimalComparator implements Comparator {
	
	public AnimalComparator(){
		
	}
	public int compare(Object a1, Object a2) {
		Animal animal1 = (Animal)a1;
		Animal animal2 = (Animal)a2;
		
		double f1 = animal1.getFitness();
		double f2 = animal2.getFitness();
		
		return f1 == f2 ? 0 : (f1 > f2 ? 1 : -1);
	}
	

}
