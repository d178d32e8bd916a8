/*
 * Draws random integers from an inclusive range, keeps the numbers already recorded for one set of
 * balls, and can avoid repeats and excluded values. A caller sets up the range with the
 * constructor or newNumbers, optionally calls setExcludedNumbers, and then, for each ball, takes
 * getUniqueRandomNumber and passes the result to hitNumber. getUniqueRandomNumber does not record
 * its value, so skipping hitNumber allows repeats. Slots not yet filled hold Integer.MIN_VALUE.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

public class SingleRandomNumber {
    private int[]   numbers, numbers_sorted, numbers_excluded;
    private int     ballAmount,
    				minRandomRange,
                    maxRandomRange,
                    betweenRange;
    private int     currentIndex = 0;

    /**
     * The parameters come in the order ball count, maximum, minimum.
     */
    public SingleRandomNumber(int ballAmount, int maxRandomNumber, int minRandomNumber) throws ArithmeticException {
        newNumbers(ballAmount, maxRandomNumber, minRandomNumber);
    }
    public void newNumbers(int ballAmount, int maxRandomNumber, int minRandomNumber) throws ArithmeticException {
    	// Reversed bounds are swapped, so newNumbers(5, 1, 69) behaves like newNumbers(5, 69, 1).
    	if (minRandomNumber >= maxRandomNumber) {
    		int tmp = minRandomNumber;
    		minRandomNumber = maxRandomNumber;
    		maxRandomNumber = tmp;
    	}
    	// The range must hold at least ballAmount values: 1..69 for 5 balls passes, and 1..3 for 5
    	// balls throws.
    	if (maxRandomNumber - minRandomNumber + 1 < ballAmount) {
            throw new ArithmeticException("Range of numbers must be greater than or equals to the ball amount.");
        }
        this.ballAmount = ballAmount;
        this.minRandomRange = minRandomNumber;
        this.maxRandomRange = maxRandomNumber;
        this.numbers = new int[ballAmount];
        this.numbers_sorted = new int[ballAmount];
        // Every newNumbers call clears the exclusions, so setExcludedNumbers must be called after
        // it.
        this.numbers_excluded = new int[0];
        this.betweenRange = maxRandomNumber - minRandomNumber + 1;
        this.currentIndex = 0;
        resetNumbers();
    }
    public void resetNumbers() {
        for (int i = 0; i < ballAmount; i++)
            numbers[i] = Integer.MIN_VALUE;
        currentIndex = 0;
    }
    public void setExcludedNumbers(int... excludedNumbers) {
    	if (excludedNumbers == null)
    		return;
        // The range must cover the balls plus the excluded values, for example 69 >= 5 + 3. A
        // duplicate excluded value is counted each time it appears.
        if (excludedNumbers != null)
            if (betweenRange < (ballAmount + excludedNumbers.length))
                throw new IllegalArgumentException("Displayable numbers are not enough.");
        this.numbers_excluded = excludedNumbers;
    }
    private boolean contains(int target) {
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] == target)
                return true;
        }
        for (int i = 0; i < numbers_excluded.length; i++) {
            if (numbers_excluded[i] == target)
                return true;
        }
        return false;
    }

    public int getUniqueRandomNumber() {
        int number = 0;
        do {
            // Math.random() lies in [0, 1), so with range 1..69 the product truncates to 0..68 and
            // the result is 1..69. The loop retries until the value is neither recorded nor
            // excluded.
            number = (int) (Math.random() * betweenRange) + minRandomRange;
        } while (contains(number));
        return number;
    }
    public int getRandomNumber() {
    	// Uses the same formula without the uniqueness check, so it can repeat recorded or
    	// excluded values.
    	return (int) (Math.random() * betweenRange) + minRandomRange;
    }

    public void hitNumber(int number) {
        // Hits beyond ballAmount are ignored.
        if (currentIndex >= numbers.length)
            return;
        synchronized (numbers) {
            numbers[currentIndex] = number;
            currentIndex++;
        }
    }

    /**
     * A quadratic exchange sort that works in place: increase true gives ascending order and false
     * gives descending.
     */
    public static final void sort(int[] array, boolean increase) {
    	int i, j, t;
    	if (increase) {
			for (i = 0; i < array.length - 1; i++)
				for (j = i + 1; j < array.length; j++)
					if (array[i] > array[j]) {
						t = array[i];
						array[i] = array[j];
						array[j] = t;
					}
		} else {
			for (i = 0; i < array.length - 1; i++)
				for (j = i + 1; j < array.length; j++)
					if (array[i] < array[j]) {
						t = array[i];
						array[i] = array[j];
						array[j] = t;
					}
		}
    }

    public int[] getNumbers() {
        // The internal array is returned in draw order, including any MIN_VALUE slots still
        // unfilled.
        return numbers;
    }
    public int[] getSortedNumbers(boolean increase) {
        // Copying into numbers_sorted keeps numbers in draw order. The returned array is reused,
        // so the next call overwrites it.
        System.arraycopy(numbers, 0, numbers_sorted, 0, numbers.length);
        sort(numbers_sorted, increase);
        return numbers_sorted;
        
    }
}
