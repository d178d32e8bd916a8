/*
 * Groups the number-picking listeners of several sections and drives them as one, each section
 * indexed by a slot from 0 to nameCount minus 1. A slot is registered either as unrepeatable, with
 * one listener, or as repeatable, with an array of listeners, and the setter records which kind in
 * flagsType. The reset, inclusion-exclusion, result and finished methods each loop over every slot
 * and branch on that flag, so every slot should be registered before they run.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

public class ListenerHittersIntegrator {
	private ListenerNumbersHitter[]
			listener_hitters_unrepeatable;
	private ListenerNumbersHitter[][]
			listener_hitters_repeatable;
	private int[]
			flagsType;
	/**
	 * Per slot, one result array per listener of a repeatable slot, taken from getNumbersResult at
	 * registration; numbersUnrepeatable holds the single array of an unrepeatable slot.
	 */
	private int[][][]
			numbersRepeatable;
	private int[][]
			numbersUnrepeatable,
			numbersResults;
	private boolean
			flagAnySectionStarted;

	public ListenerHittersIntegrator(int nameCount) {
		// Every entry starts at 0, which is FLAG_SECTION_REPEATABLE. Each index must be set through a setter
		// before reset, apply or finished checks run, or the repeatable branch reads a null array.
		flagsType = new int[nameCount];
		numbersUnrepeatable = new int[nameCount][];
		numbersRepeatable = new int[nameCount][][];
		numbersResults = new int[nameCount][];
		listener_hitters_unrepeatable = new ListenerNumbersHitter[nameCount];
		listener_hitters_repeatable = new ListenerNumbersHitter[nameCount][];
	}

	public void setListenerUnrepeatable(int where, ListenerNumbersHitter listener) {
		listener_hitters_unrepeatable[where] = listener;
		numbersUnrepeatable[where] = listener.getNumbersResult();
		flagsType[where] = LottoPickers.FLAG_SECTION_UNREPEATABLE;
	}

	public void setListenerRepeatable(int where, ListenerNumbersHitter[] listeners) {
		listener_hitters_repeatable[where] = listeners;
		// Allocated only on the first registration of a slot; later calls reuse it and overwrite
		// its entries.
		if (numbersRepeatable[where] == null) {
			numbersRepeatable[where] = new int[listeners.length][];
		}
		for (int i = 0; i < listeners.length; i++) {
			numbersRepeatable[where][i] = listeners[i].getNumbersResult();
		}
		flagsType[where] = LottoPickers.FLAG_SECTION_REPEATABLE;
	}

	void setFlagAnySectionStarted(boolean started) {
		flagAnySectionStarted = started;
	}

	public boolean isAnySectionStarted() {
		return flagAnySectionStarted;
	}

	public void resetAllSectionsNumbers() {
		for (int i = 0; i < flagsType.length; i++) {
			if (flagsType[i] == LottoPickers.FLAG_SECTION_REPEATABLE) {
				for (int j = 0; j < listener_hitters_repeatable[i].length; j++) {
					listener_hitters_repeatable[i][j].resetNumbers();
				}
			} else if (flagsType[i] == LottoPickers.FLAG_SECTION_UNREPEATABLE) {
				listener_hitters_unrepeatable[i].resetNumbers();
			}
		}
	}

	public void applyAllSectionsInclusionExclusion(int[][] include, int[][] exclude) {
		for (int i = 0; i < flagsType.length; i++) {
			if (flagsType[i] == LottoPickers.FLAG_SECTION_REPEATABLE) {
				for (int j = 0; j < listener_hitters_repeatable[i].length; j++) {
					// Every listener of a repeatable slot gets the same include and exclude rows,
					// so both arrays need a row for each slot index.
					listener_hitters_repeatable[i][j].applyInclusionExclusion(include[i], exclude[i]);
				}
			} else if (flagsType[i] == LottoPickers.FLAG_SECTION_UNREPEATABLE) {
				listener_hitters_unrepeatable[i].applyInclusionExclusion(include[i], exclude[i]);
			}
		}
	}

	public int[][] getNumbersResults() {
		for (int i = 0; i < flagsType.length; i++) {
			if (flagsType[i] == LottoPickers.FLAG_SECTION_REPEATABLE) {
				if (numbersResults[i] == null) {
					numbersResults[i] = new int[numbersRepeatable[i].length];
				}
				for (int j = 0; j < numbersResults[i].length; j++) {
					// Only the first element of each listener's result is taken, so a slot whose
					// two listeners hold results starting with 5 and 12 yields {5, 12}.
					numbersResults[i][j] = numbersRepeatable[i][j][0];
				}
			} else if (flagsType[i] == LottoPickers.FLAG_SECTION_UNREPEATABLE) {
				// An unrepeatable slot's result is the whole array stored at registration.
				numbersResults[i] = numbersUnrepeatable[i];
			}
		}
		// Returns the field itself, so the array a caller holds is refilled by the next call.
		return numbersResults;
	}

	public boolean isAllSectionsFinished() {
		// Stops at the first unfinished listener; with no slots it returns true.
		for (int i = 0; i < flagsType.length; i++) {
			if (flagsType[i] == LottoPickers.FLAG_SECTION_REPEATABLE) {
				for (int j = 0; j < listener_hitters_repeatable[i].length; j++) {
					if (!listener_hitters_repeatable[i][j].isSectionFinished()) {
						return false;
					}
				}
			} else if (flagsType[i] == LottoPickers.FLAG_SECTION_UNREPEATABLE) {
				if (!listener_hitters_unrepeatable[i].isSectionFinished()) {
					return false;
				}
			}
		}
		return true;
	}
}
