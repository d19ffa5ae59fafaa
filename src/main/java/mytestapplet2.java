/*
 * Builds a Swing control panel for a simulation labelled with sheep, wolves and grass, and hands
 * its settings to the jone arena classes. init lays out labels, numeric text fields, two buttons,
 * the arena drawing panel and the fitness plot with a single SpringLayout, then initValues fills
 * every field with defaults and with the plot panel's current window values. start passes the
 * drawing area's Graphics to TestArena. Each button click runs actionPerformed, which parses the
 * fields, writes them into Arena and FitnessPlotPanel, then starts or pauses through TestArena
 * depending on the button's label. main lets the same class run inside a JFrame, calling init
 * before start as an applet host would.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.text.Document;

import jone.Arena;
import jone.ArenaPanel;
import jone.FitnessPlotPanel;
import jone.TestArena;

/**
 * Acts as its own ActionListener, so both buttons share one handler and every setting travels from
 * a text field to the arena classes only when a button is clicked.
 */
public class mytestapplet2 extends JApplet implements ActionListener {

	private int numSheep;
	private JLabel sheepLabel, wolvesLabel, grassLabel;
	private JButton continuePauseButton, restartButton;
	/**
	 * Every one of these fields is parsed on each click, so each must exist before a button can
	 * fire and must hold text that Integer.parseInt or Double.parseDouble accepts; an empty field
	 * makes the parse throw NumberFormatException out of actionPerformed before TestArena is
	 * reached.
	 */
	private JTextField selectRatioText, mutateProbText, mutateFracText,
			epochLengthText, numEpochsText, birthCostText, sheepText,
			overConsumptionPenaltyText, runSpeedText, wolvesText, grassText,
			percentToDisplayPerEpochText, foodBonusText,
			fitnessTimeWindowText, fitnessWindowMaxText, fitnessWindowMinText;
	private JLabel selectRatioLabel, mutateProbLabel, epochLengthLabel,
			numEpochsLabel, birthCostLabel, overConsumptionPenaltyLabel,
			mutateFracLabel, runSpeedLabel, foodBonusLabel,
			percentToDisplayPerEpochLabel, fitnessLabel, timeLabel,
			fitnessTimeWindowLabel, fitnessWindowMaxLabel,
			fitnessWindowMinLabel;
	/**
	 * Its Graphics is handed to TestArena in start; its preferred size also fixes where the run
	 * speed column and fitness plot sit, since both are anchored to its east edge.
	 */
	private ArenaPanel drawingArea;
	private FitnessPlotPanel fitnessPanel;
	// constant for text fields
	private int columnWidth = 3, spaceBTWLabelsAndText = 5;
	private JLabel fitnessPlotLabel;

	public void init() {
		// The applet asks for 800x800, while main sizes the hosting frame to 850x800.
		setSize(800, 800);
		WindowUtilities.setNativeLookAndFeel();
		Container content = getContentPane();
		content.setBackground(Color.white);
		SpringLayout layout;
		layout = new SpringLayout();
		// All placement uses putConstraint(edgeA, compA, pad, edgeB, compB): compA's edgeA sits
		// pad pixels from compB's edgeB, so each row is chained left to right with every item
		// anchored to the east edge of the one before it.
		content.setLayout(layout);
		// num sheep
		sheepLabel = new JLabel(
				"<html><FONT COLOR=BLUE>Num Sheep #</FONT> </html>");
		// The first row starts 5 pixels in from the container's left and top; later items in the
		// row copy this label's NORTH edge, so the whole row shares y = 5.
		layout.putConstraint(SpringLayout.WEST, sheepLabel, 5,
				SpringLayout.WEST, content);
		layout.putConstraint(SpringLayout.NORTH, sheepLabel, 5,
				SpringLayout.NORTH, content);
		content.add(sheepLabel);
		sheepText = new JTextField(columnWidth);
		layout.putConstraint(SpringLayout.WEST, sheepText,
				spaceBTWLabelsAndText, SpringLayout.EAST, sheepLabel);
		layout.putConstraint(SpringLayout.NORTH, sheepText, 0,
				SpringLayout.NORTH, sheepLabel);
		sheepText.setEditable(true);
		sheepText.setEnabled(true);
		sheepText.setMaximumSize(new Dimension(10, 10));
		content.add(sheepText);
		// Installing the document replaces the field's text model, so what this field accepts from
		// then on is decided by the PositiveIntegerDocument given here.
		sheepText.setDocument(new PositiveIntegerDocument(4, 0, 1000));

		// num wolves
		wolvesLabel = new JLabel(
				"<html><FONT COLOR=BLUE>Num Wolves #</FONT> </html>");
		// Example of the chaining: wolvesLabel's west edge equals sheepText's east edge plus 5
		// pixels, so widening sheepText shifts every item to its right.
		layout.putConstraint(SpringLayout.WEST, wolvesLabel,
				spaceBTWLabelsAndText, SpringLayout.EAST, sheepText);
		layout.putConstraint(SpringLayout.NORTH, wolvesLabel, 0,
				SpringLayout.NORTH, sheepLabel);
		content.add(wolvesLabel);
		wolvesText = new JTextField(columnWidth);
		layout.putConstraint(SpringLayout.WEST, wolvesText,
				spaceBTWLabelsAndText, SpringLayout.EAST, wolvesLabel);
		layout.putConstraint(SpringLayout.NORTH, wolvesText, 0,
				SpringLayout.NORTH, wolvesLabel);
		wolvesText.setEditable(true);
		wolvesText.setEnabled(true);
		wolvesText.setMaximumSize(new Dimension(10, 10));
		wolvesText.setDocument(new PositiveIntegerDocument(4, 0, 1000));
		content.add(wolvesText);

		// grass
		grassLabel = new JLabel(
				"<html><FONT COLOR=BLUE>Num grass #</FONT> </html>");
		layout.putConstraint(SpringLayout.WEST, grassLabel,
				spaceBTWLabelsAndText, SpringLayout.EAST, wolvesText);
		layout.putConstraint(SpringLayout.NORTH, grassLabel, 0,
				SpringLayout.NORTH, wolvesLabel);
		content.add(grassLabel);
		grassText = new JTextField(columnWidth);
		layout.putConstraint(SpringLayout.WEST, grassText,
				spaceBTWLabelsAndText, SpringLayout.EAST, grassLabel);
		layout.putConstraint(SpringLayout.NORTH, grassText, 0,
				SpringLayout.NORTH, grassLabel);
		grassText.setEditable(true);
		grassText.setEnabled(true);
		grassText.setMaximumSize(new Dimension(10, 10));
		content.add(grassText);
		grassText.setDocument(new PositiveIntegerDocument(4, 0, 1000));

		// init the drawing area;
		drawingArea = new ArenaPanel();
		// Only WEST and NORTH are constrained, so SpringLayout sizes the panel from this preferred
		// size taken from the panel's own width() and height().
		drawingArea.setPreferredSize(new Dimension(drawingArea.width(),
				drawingArea.height()));
		drawingArea.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
		drawingArea.setBackground(Color.white);
		// The drawing area's top sits at 95 pixels, below the three settings rows placed at y = 5,
		// 35 and 65.
		layout.putConstraint(SpringLayout.NORTH, drawingArea, 95,
				SpringLayout.NORTH, content);
		layout.putConstraint(SpringLayout.WEST, drawingArea, 15,
				SpringLayout.WEST, content);
		content.add(drawingArea, SpringLayout.WEST);
		drawingArea.paint(drawingArea.getGraphics());

		this.setVisible(true);

		// fitness plot panel
		fitnessPanel = FitnessPlotPanel.getInstance();
		fitnessPanel.setPreferredSize(new Dimension(fitnessPanel.width(),
				fitnessPanel.height()));
		fitnessPanel.setBorder(BorderFactory.createLineBorder(Color.black, 2));
		fitnessPanel.setBackground(Color.white);
		// Places the plot 15 pixels right of the drawing area, its top 75 pixels below the drawing
		// area's top, which works out to y = 170.
		layout.putConstraint(SpringLayout.NORTH, fitnessPanel, 75,
				SpringLayout.NORTH, drawingArea);
		layout.putConstraint(SpringLayout.WEST, fitnessPanel, 15,
				SpringLayout.EAST, drawingArea);
		content.add(fitnessPanel, SpringLayout.WEST);
		fitnessPanel.paint(fitnessPanel.getGraphics());

		// fitness
		fitnessPlotLabel = new JLabel(
				"<html><FONT COLOR=BLUE>Fitness of Best Agent vs Time </FONT> </html>");
		// An offset of width()/2 - 65 from the plot's west edge roughly centres the caption; if
		// width() were 400, the caption would start 135 pixels into the plot.
		layout.putConstraint(SpringLayout.WEST, fitnessPlotLabel, fitnessPanel
				.width()
				/ 2 - 65, SpringLayout.WEST, fitnessPanel);
		layout.putConstraint(SpringLayout.NORTH, fitnessPlotLabel, 15,
				SpringLayout.SOUTH, fitnessPanel);
		content.add(fitnessPlotLabel);
		fitnessPanel.paint(fitnessPanel.getGraphics());

		// fitness window max
		fitnessWindowMaxLabel = new JLabel(
				"<html><FONT COLOR=BLUE>Fitness Window Max </FONT> </html>");
		layout.putConstraint(SpringLayout.WEST, fitnessWindowMaxLabel,
				spaceBTWLabelsAndText, SpringLayout.WEST, fitnessPanel);
		// The window controls sit 45 pixels under the plot's bottom edge, leaving room for the
		// caption placed 15 pixels under it.
		layout.putConstraint(SpringLayout.NORTH, fitnessWindowMaxLabel, 45,
				SpringLayout.SOUTH, fitnessPanel);
		content.add(fitnessWindowMaxLabel);
		fitnessWindowMaxText = new JTextField(columnWidth);
		initJTextField(fitnessWindowMaxText, content,new PositiveIntegerDocument(4, 0,
				10000));
		layout.putConstraint(SpringLayout.WEST, fitnessWindowMaxText,
				spaceBTWLabelsAndText, SpringLayout.EAST, fitnessWindowMaxLabel);
		layout.putConstraint(SpringLayout.NORTH, fitnessWindowMaxText, 0,
				SpringLayout.NORTH, fitnessWindowMaxLabel);
		
		//fitness window min
		fitnessWindowMinLabel = new JLabel(
		"<html><FONT COLOR=BLUE>Fitness Window Min </FONT> </html>");
		layout.putConstraint(SpringLayout.WEST, fitnessWindowMinLabel,
				spaceBTWLabelsAndText, SpringLayout.EAST, fitnessWindowMaxText);
		layout.putConstraint(SpringLayout.NORTH, fitnessWindowMinLabel, 0,
				SpringLayout.NORTH, fitnessWindowMaxText);
		content.add(fitnessWindowMinLabel);
		fitnessWindowMinText = new JTextField(columnWidth);
		// The minimum uses IntegerDocument, unlike the PositiveIntegerDocument used for the
		// maximum and time window fields.
		initJTextField(fitnessWindowMinText, content,new IntegerDocument(4));
		layout.putConstraint(SpringLayout.WEST, fitnessWindowMinText,
				spaceBTWLabelsAndText, SpringLayout.EAST, fitnessWindowMinLabel);
		layout.putConstraint(SpringLayout.NORTH, fitnessWindowMinText, 0,
				SpringLayout.NORTH, fitnessWindowMinLabel);

		// time label
		fitnessTimeWindowLabel = new JLabel(
				"<html><FONT COLOR=BLUE> Time Window Max </FONT> </html>");
		layout.putConstraint(SpringLayout.WEST, fitnessTimeWindowLabel, 0,
				SpringLayout.WEST, fitnessWindowMaxLabel);
		layout.putConstraint(SpringLayout.NORTH, fitnessTimeWindowLabel,
				2 * spaceBTWLabelsAndText, SpringLayout.SOUTH,
				fitnessWindowMaxLabel);
		content.add(fitnessTimeWindowLabel);
		fitnessTimeWindowText = new JTextField(columnWidth);
		initJTextField(fitnessTimeWindowText, content,new PositiveIntegerDocument(4, 0,
				10000));
		layout.putConstraint(SpringLayout.WEST, fitnessTimeWindowText,
				spaceBTWLabelsAndText, SpringLayout.EAST, fitnessTimeWindowLabel);
		layout.putConstraint(SpringLayout.NORTH, fitnessTimeWindowText, 0,
				SpringLayout.NORTH, fitnessTimeWindowLabel);
		
		// start new arena
		restartButton = new JButton("Start/Restart");
		// Both buttons end the first row after grassText; a JButton's action command defaults to
		// its text, which is what actionPerformed compares against.
		layout.putConstraint(SpringLayout.WEST, restartButton,
				spaceBTWLabelsAndText, SpringLayout.EAST, grassText);
		layout.putConstraint(SpringLayout.NORTH, restartButton, 0,
				SpringLayout.NORTH, grassLabel);
		content.add(restartButton);
		restartButton.addActionListener(this);

		continuePauseButton = new JButton("Pause/Continue");
		layout.putConstraint(SpringLayout.WEST, continuePauseButton,
				spaceBTWLabelsAndText, SpringLayout.EAST, restartButton);
		layout.putConstraint(SpringLayout.NORTH, continuePauseButton, 0,
				SpringLayout.NORTH, restartButton);
		content.add(continuePauseButton);
		continuePauseButton.addActionListener(this);

		// init labels for arena settings
		mutateProbLabel = new JLabel(
				"<html><FONT COLOR=BLUE>mutate prob</FONT> </html>");
		layout.putConstraint(SpringLayout.WEST, mutateProbLabel, 0,
				SpringLayout.WEST, sheepLabel);
		// The second settings row starts 30 pixels below the first, at y = 35.
		layout.putConstraint(SpringLayout.NORTH, mutateProbLabel, 30,
				SpringLayout.NORTH, sheepLabel);
		content.add(mutateProbLabel);
		mutateProbText = new JTextField(columnWidth);
		layout.putConstraint(SpringLayout.WEST, mutateProbText,
				spaceBTWLabelsAndText, SpringLayout.EAST, mutateProbLabel);
		layout.putConstraint(SpringLayout.NORTH, mutateProbText, 0,
				SpringLayout.NORTH, mutateProbLabel);
		mutateProbText.setEditable(true);
		mutateProbText.setEnabled(true);
		mutateProbText.setMaximumSize(new Dimension(10, 10));
		mutateProbText.setDocument(new DoubleDocument(4));
		content.add(mutateProbText);

		selectRatioLabel = new JLabel(
				"<html><FONT COLOR=BLUE>% keep btw epochs </FONT> </html>");
		layout.putConstraint(SpringLayout.WEST, selectRatioLabel,
				spaceBTWLabelsAndText, SpringLayout.EAST, mutateProbText);
		layout.putConstraint(SpringLayout.NORTH, selectRatioLabel, 0,
				SpringLayout.NORTH, mutateProbText);
		content.add(selectRatioLabel);
		selectRatioText = new JTextField(columnWidth);
		initJTextField(selectRatioText, content,new DoubleDocument(5));
		layout.putConstraint(SpringLayout.WEST, selectRatioText,
				spaceBTWLabelsAndText, SpringLayout.EAST, selectRatioLabel);
		layout.putConstraint(SpringLayout.NORTH, selectRatioText, 0,
				SpringLayout.NORTH, selectRatioLabel);

		numEpochsLabel = new JLabel(
				"<html><FONT COLOR=BLUE>Num epochs </FONT> </html>");
		layout.putConstraint(SpringLayout.WEST, numEpochsLabel,
				spaceBTWLabelsAndText, SpringLayout.EAST, selectRatioText);
		layout.putConstraint(SpringLayout.NORTH, numEpochsLabel, 0,
				SpringLayout.NORTH, selectRatioText);
		content.add(numEpochsLabel);
		// Twice the usual width, six columns, since this field's document admits larger values
		// than the others.
		numEpochsText = new JTextField(columnWidth * 2);
		initJTextField(numEpochsText, content,new PositiveIntegerDocument(7, 0, 9999999));
		layout.putConstraint(SpringLayout.WEST, numEpochsText,
				spaceBTWLabelsAndText, SpringLayout.EAST, numEpochsLabel);
		layout.putConstraint(SpringLayout.NORTH, numEpochsText, 0,
				SpringLayout.NORTH, numEpochsLabel);

		epochLengthLabel = new JLabel(
				"<html><FONT COLOR=BLUE> epoch length </FONT> </html>");
		layout.putConstraint(SpringLayout.WEST, epochLengthLabel,
				spaceBTWLabelsAndText, SpringLayout.EAST, numEpochsText);
		layout.putConstraint(SpringLayout.NORTH, epochLengthLabel, 0,
				SpringLayout.NORTH, numEpochsText);
		content.add(epochLengthLabel);
		epochLengthText = new JTextField(columnWidth);
		initJTextField(epochLengthText, content, new PositiveIntegerDocument(4, 0,
						10000));
		layout.putConstraint(SpringLayout.WEST, epochLengthText,
				spaceBTWLabelsAndText, SpringLayout.EAST, epochLengthLabel);
		layout.putConstraint(SpringLayout.NORTH, epochLengthText, 0,
				SpringLayout.NORTH, epochLengthLabel);

		mutateFracLabel = new JLabel(
				"<html><FONT COLOR=BLUE>mutate frac </FONT> </html>");
		layout.putConstraint(SpringLayout.WEST, mutateFracLabel, 0,
				SpringLayout.WEST, sheepLabel);
		// The third settings row is another 30 pixels down, at y = 65.
		layout.putConstraint(SpringLayout.NORTH, mutateFracLabel, 30,
				SpringLayout.NORTH, mutateProbLabel);
		content.add(mutateFracLabel);
		mutateFracText = new JTextField(columnWidth);
		initJTextField(mutateFracText, content,new DoubleDocument(4));
		layout.putConstraint(SpringLayout.WEST, mutateFracText,
				spaceBTWLabelsAndText, SpringLayout.EAST, mutateFracLabel);
		layout.putConstraint(SpringLayout.NORTH, mutateFracText, 0,
				SpringLayout.NORTH, mutateFracLabel);

		foodBonusLabel = new JLabel(
				"<html><FONT COLOR=BLUE>food bonus value </FONT> </html>");
		layout.putConstraint(SpringLayout.WEST, foodBonusLabel,
				spaceBTWLabelsAndText, SpringLayout.EAST, mutateFracText);
		layout.putConstraint(SpringLayout.NORTH, foodBonusLabel, 0,
				SpringLayout.NORTH, mutateFracText);
		content.add(foodBonusLabel);
		foodBonusText = new JTextField(columnWidth);
		initJTextField(foodBonusText, content, new IntegerDocument(4));
		layout.putConstraint(SpringLayout.WEST, foodBonusText,
				spaceBTWLabelsAndText, SpringLayout.EAST, foodBonusLabel);
		layout.putConstraint(SpringLayout.NORTH, foodBonusText, 0,
				SpringLayout.NORTH, foodBonusLabel);
		
		overConsumptionPenaltyLabel = new JLabel(
				"<html><FONT COLOR=BLUE>overconsumption penaly </FONT> </html>");
		layout.putConstraint(SpringLayout.WEST,
				overConsumptionPenaltyLabel, spaceBTWLabelsAndText,
				SpringLayout.EAST, foodBonusText);
		layout.putConstraint(SpringLayout.NORTH,
				overConsumptionPenaltyLabel, 0, SpringLayout.NORTH,
				foodBonusText);
		content.add(overConsumptionPenaltyLabel);
		overConsumptionPenaltyText = new JTextField(columnWidth);
		initJTextField(overConsumptionPenaltyText, content, new IntegerDocument(4));
		layout.putConstraint(SpringLayout.WEST,
				overConsumptionPenaltyText, spaceBTWLabelsAndText,
				SpringLayout.EAST, overConsumptionPenaltyLabel);
		layout.putConstraint(SpringLayout.NORTH,
				overConsumptionPenaltyText, 0, SpringLayout.NORTH,
				overConsumptionPenaltyLabel);
		
		birthCostLabel = new JLabel(
				"<html><FONT COLOR=BLUE>birth cost </FONT> </html>");
		layout.putConstraint(SpringLayout.WEST, birthCostLabel,
				spaceBTWLabelsAndText, SpringLayout.EAST, overConsumptionPenaltyText);
		layout.putConstraint(SpringLayout.NORTH, birthCostLabel, 0,
				SpringLayout.NORTH, overConsumptionPenaltyText);
		content.add(birthCostLabel);
		birthCostText = new JTextField(columnWidth);
		initJTextField(birthCostText, content,new IntegerDocument(4));
		layout.putConstraint(SpringLayout.WEST, birthCostText,
				spaceBTWLabelsAndText, SpringLayout.EAST, birthCostLabel);
		layout.putConstraint(SpringLayout.NORTH, birthCostText, 0,
				SpringLayout.NORTH, birthCostLabel);

		runSpeedLabel = new JLabel(
				"<html><FONT COLOR=BLUE>run speed </FONT> </html>");
		// Run speed and percent to display form a column 5 pixels right of the drawing area; this
		// label's top is 35 pixels below birthCostLabel's, so y = 100, and the next label lands at
		// y = 135.
		layout.putConstraint(SpringLayout.WEST, runSpeedLabel,
				spaceBTWLabelsAndText, SpringLayout.EAST, drawingArea);
		layout.putConstraint(SpringLayout.NORTH, runSpeedLabel, 35,
				SpringLayout.NORTH, birthCostLabel);
		content.add(runSpeedLabel);
		runSpeedText = new JTextField(columnWidth);
		initJTextField(runSpeedText, content, new PositiveIntegerDocument(4, 0, 100));
		layout.putConstraint(SpringLayout.WEST, runSpeedText,
				spaceBTWLabelsAndText, SpringLayout.EAST, runSpeedLabel);
		layout.putConstraint(SpringLayout.NORTH, runSpeedText, 0,
				SpringLayout.NORTH, runSpeedLabel);

		percentToDisplayPerEpochLabel = new JLabel(
				"<html><FONT COLOR=BLUE>percent to display </FONT> </html>");
		layout.putConstraint(SpringLayout.WEST, percentToDisplayPerEpochLabel,
				0, SpringLayout.WEST, runSpeedLabel);
		layout.putConstraint(SpringLayout.NORTH, percentToDisplayPerEpochLabel,
				35, SpringLayout.NORTH, runSpeedLabel);
		content.add(percentToDisplayPerEpochLabel);
		percentToDisplayPerEpochText = new JTextField(columnWidth);
		initJTextField(percentToDisplayPerEpochText, content, new PositiveIntegerDocument(4, 0, 100));
		layout.putConstraint(SpringLayout.WEST, percentToDisplayPerEpochText,
				spaceBTWLabelsAndText, SpringLayout.EAST,
				percentToDisplayPerEpochLabel);
		layout.putConstraint(SpringLayout.NORTH, percentToDisplayPerEpochText,
				0, SpringLayout.NORTH, percentToDisplayPerEpochLabel);
		
		// Must come last: initValues writes into every field created above, and calling it earlier
		// would hit fields that are still null.
		initValues();
	}

	/**
	 * Creates a label, places its west edge westConstraint pixels right of jcomponent and its top
	 * northConstraint pixels below jcomponent's top, then adds it to content.
	 */
	private void initJLabel(JLabel textLabel, String label,
			JComponent jcomponent, Container content, int westConstraint,
			int northConstraint, SpringLayout layout) {
		textLabel = new JLabel(label);
		layout.putConstraint(SpringLayout.WEST, textLabel, westConstraint,
				SpringLayout.EAST, jcomponent);
		layout.putConstraint(SpringLayout.NORTH, textLabel, northConstraint,
				SpringLayout.NORTH, jcomponent);
		content.add(textLabel);
	}

	/**
	 * Gives each field the same editable, enabled and maximum-size settings and its document
	 * before adding it; callers set constraints afterwards, which still takes effect because
	 * SpringLayout keeps constraints per component and applies them at layout time.
	 */
	private void initJTextField(JTextField textField, Container content, Document document) {
		textField.setEditable(true);
		textField.setEnabled(true);
		textField.setMaximumSize(new Dimension(10, 10));
		textField.setDocument(document);
		content.add(textField);
	}

	/**
	 * Defaults are kept as strings so they reach the fields through the same setText path as typed
	 * input; index 5 is never read, and the mutate frac field takes index 11.
	 */
	public void initValues() {
	     String[] args = {"50",//numSheep
	    		 "10",//numWolfs
	    		 "2",//numGrass
	    		 "0.01",//mutateProb
	    		 ".25",//selectedProportion
	    		 ".3",//mutateFrac (unused)
	    		 "10",//epochLen
	    		 "1000",//numEpochs
	    		 "-4",//overConsump
	    		 "-10",//birthCost
	    		 "10",//foodBonus
	    		 ".3",//mutateFrac
	    		 "90",//speed
	    		 "100"};//percDisplay

		// setText replaces the field's content through the document installed in init, so these
		// defaults go through the same document as user input.
		sheepText.setText(args[0]);
		grassText.setText(args[2]);
		wolvesText.setText(args[1]);
		mutateProbText.setText(args[3]);
		selectRatioText.setText(args[4]);
		
		
		epochLengthText.setText(args[6]);
		numEpochsText.setText(args[7]);
		overConsumptionPenaltyText.setText(args[8]);
		birthCostText.setText(args[9]);
		foodBonusText.setText(args[10]);
		mutateFracText.setText(args[11]);
		runSpeedText.setText(args[12]);
		percentToDisplayPerEpochText.setText(args[13]);
		
		// The three window fields show the plot panel's current values rather than constants, so a
		// click writes back the same numbers unless the user has edited them.
		FitnessPlotPanel fpp = FitnessPlotPanel.getInstance();
		fitnessWindowMaxText.setText(String.valueOf(fpp.getMaxFitnessWindow()));
		fitnessWindowMinText.setText(String.valueOf(fpp.getMinFitnessWindow()));
		fitnessTimeWindowText.setText(String.valueOf(fpp.getMaxTimeStepsWindow()));
	}

	/**
	 * Runs the applet as a desktop program: the frame hosts it, init runs before the frame is
	 * shown and start after, and closing the frame ends the JVM through ExitListener2.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame("mytestapplet2");
		mytestapplet2 applet = new mytestapplet2();
		frame.getContentPane().add(applet);
		frame.setSize(850, 800);
		frame.addWindowListener(new ExitListener2());
		applet.init();
		frame.setVisible(true);
		applet.start();
	}

	public void start() {
		try {
			// TestArena receives the drawing area's Graphics only here; the later start and stop
			// calls do not pass it again. Any exception from getInstance or init is caught and
			// dropped, so this method returns normally either way.
			final TestArena testArena = TestArena.getInstance();
			// set up the test arena
			testArena.init(drawingArea.getGraphics());
		}

		catch (Exception e) {

		}
	}

	/**
	 * Arena settings and the plot window are copied before the command is checked, so both buttons
	 * apply any edited values. With the defaults this sets birthCost to -10, epochLength to 10,
	 * foodBonus to 10, mutateFrac to 0.3, mutateRate to 0.01, overConsumptionPenalty to -4 and
	 * selectedProportion to 0.25.
	 */
	public void actionPerformed(ActionEvent e) {
		TestArena ta = TestArena.getInstance();
		Arena ar = Arena.getInstance();

		ar.birthCost = Integer.parseInt(birthCostText.getText());
		ar.epochLength = Integer.parseInt(epochLengthText.getText());
		ar.foodBonus = Integer.parseInt(foodBonusText.getText());
		ar.mutateFrac = Double.parseDouble(mutateFracText.getText());
		ar.mutateRate = Double.parseDouble(mutateProbText.getText());
		ar.overConsumptionPenalty = Integer.parseInt(overConsumptionPenaltyText.getText());
		ar.selectedProportion = Double.parseDouble(selectRatioText.getText());
		
		FitnessPlotPanel fpp = FitnessPlotPanel.getInstance();
		// Runs on every click regardless of which button fired, so window edits take effect even
		// while only pausing.
		fpp.setMaxFitnessWindow(Integer.parseInt(fitnessWindowMaxText.getText()));
		fpp.setMinFitnessWindow(Integer.parseInt(fitnessWindowMinText.getText()));
		fpp.setMaxTimeStepsWindow(Integer.parseInt(fitnessTimeWindowText.getText()));
		// Compared case-insensitively with the button labels set in init; renaming a button
		// without changing these strings would leave its clicks matching neither branch.
		if (e.getActionCommand().equalsIgnoreCase("Start/Restart")) {

			// Passes thirteen values in this order: sheep, wolves, grass, mutate prob, select
			// ratio, mutate frac, epoch length, num epochs, food bonus, birth cost,
			// overconsumption penalty, run speed, percent displayed; birth cost comes before the
			// penalty here, the reverse of the defaults array.
			ta.start(Integer.parseInt(sheepText.getText()), Integer
					.parseInt(wolvesText.getText()), Integer
					.parseInt(grassText.getText()), Double
					.parseDouble(mutateProbText.getText()), Double
					.parseDouble(selectRatioText.getText()), Double
					.parseDouble(mutateFracText.getText()), Integer
					.parseInt(epochLengthText.getText()), Integer
					.parseInt(numEpochsText.getText()), Integer
					.parseInt(foodBonusText.getText()), Integer
					.parseInt(birthCostText.getText()), Integer
					.parseInt(overConsumptionPenaltyText.getText()), Integer.parseInt(runSpeedText.getText()),Integer.parseInt(percentToDisplayPerEpochText.getText()));

		}

		else if (e.getActionCommand().equalsIgnoreCase("Pause/Continue")) {
			// Passes the same list without the sheep, wolves and grass counts, so those three
			// fields are read only by Start/Restart.
			ta.stop(Double.parseDouble(mutateProbText.getText()), Double
					.parseDouble(selectRatioText.getText()), Double
					.parseDouble(mutateFracText.getText()), Integer
					.parseInt(epochLengthText.getText()), Integer
					.parseInt(numEpochsText.getText()), Integer
					.parseInt(foodBonusText.getText()), Integer
					.parseInt(birthCostText.getText()), Integer
					.parseInt(overConsumptionPenaltyText.getText()), Integer.parseInt(runSpeedText.getText()),Integer.parseInt(percentToDisplayPerEpochText.getText()));

		}

	}
}
