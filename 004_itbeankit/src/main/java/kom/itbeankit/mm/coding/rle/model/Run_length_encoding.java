package kom.itbeankit.mm.coding.rle.model;

import java.lang.reflect.Array;

/**
 * Holds the run-length encoding helpers; the two flags carry state between loop passes of
 * makeRLString and are reset before it returns.
 */
public class Run_length_encoding {

    protected boolean ende = false;
    protected boolean endeAll = false;

    /**
     * transform an information in a short array in a String array
     *
     * @param volume : short array with 64 entries
     */
    public String[] short2string(short[] volume) {

        // Always reads exactly 64 entries; a shorter array throws ArrayIndexOutOfBoundsException
        // and longer ones are truncated.
        String[] blockInString = new String[64];
        for (int i = 0; i < 64; i++) {
            blockInString[i] = Short.toString(volume[i]);

        }

        return blockInString;
    }

    /**
     * This method adds two arrays of strings
     *
     * @param firstString first string
     * @param secondString second string
     */
    public String[] addTwoArraysOfStrings(String[] firstString,
            String[] secondString) {
        // get number of elements of each array
        int lengthOfFirstString = Array.getLength(firstString);
        int lengthOfSecondString = Array.getLength(secondString);

        // Result length is the sum, so an empty first array simply yields a copy of the second.
        int lengthOfNewString = lengthOfFirstString + lengthOfSecondString;

        String[] theNewString = new String[lengthOfNewString];

        // copy the first array in the correct position

        for (int i = 0; i < lengthOfFirstString; i++)
            theNewString[i] = firstString[i];

        // then copy second array after first array
        for (int j = 0; j < lengthOfSecondString; j++) {
            theNewString[j + lengthOfFirstString] = secondString[j];
        }

        return theNewString;

    }

    /**
     * @param aBlock the String array with the informations of a block
     *
     * @return String Array with the run-length encoded block; runs of three
     *         or more equal entries become count, "!", value
     *
     */
    public String[] makeRLString(String[] aBlock) {

        int leng = Array.getLength(aBlock);

        // to avoid the last 2 entries of the block
        int len = leng - 2;

        String[] encBlock = new String[0];

        String[] temp1 = new String[1];
        String[] temp3 = new String[3];
        int i = 0;
        int j = 0;

        while (i < len) {
            if (!ende) {
                // A run needs three equal entries in a row; pairs are copied as plain values.
                // Example: a,a,a,a,b gives "4","!","a","b".
                if (aBlock[i].equals(aBlock[i + 1]) && aBlock[i + 1].equals(aBlock[i + 2])) {

                    int count = 1;
                    // count the length of the run
                    while (aBlock[i].equals(aBlock[i + 1]) && i < len) {
                        count++;
                        i++;
                    }
                    // The run reached the next-to-last index and also covers the last entry, so no
                    // trailing entries remain to copy.
                    if ((i == len) && (aBlock[i].equals(aBlock[i + 1]))) {
                        count++;
                        endeAll = true;
                        ende = true;
                    }

                    String counter = Integer.toString(count);

                    // Each run becomes three entries: count, the "!" marker, then the value.
                    Array.set(temp3, j, counter);
                    j++;
                    Array.set(temp3, j, "!");
                    j++;
                    Array.set(temp3, j, aBlock[i]);
                    j++;

                    encBlock = addTwoArraysOfStrings(encBlock, temp3);
                    temp3 = new String[3]; // delete the content
                    j = 0;
                    i++; // to get the next index
                    if (i == len) {
                        ende = true;
                    }

                    // Skips the plain-value branch; i already points past the run.
                    continue;

                } else {

                    Array.set(temp1, j, aBlock[i]);

                    encBlock = addTwoArraysOfStrings(encBlock, temp1);
                    temp1 = new String[1];

                    if (i == len) {
                        ende = true;
                    }

                    i++;

                }
            }

        }

        // Copies whatever the loop left unprocessed: two entries when it stopped at leng - 2, one
        // when it stopped at leng - 1.
        if (!endeAll) {
        if (i == (leng - 2)) {
            Array.set(temp1, j, aBlock[i]);

            encBlock = addTwoArraysOfStrings(encBlock, temp1);
            temp1 = new String[1]; // delete the content

            Array.set(temp1, j, aBlock[i + 1]);

            encBlock = addTwoArraysOfStrings(encBlock, temp1);
            temp1 = new String[1]; // delete the content

        }

        if (i == (leng - 1)) {

            Array.set(temp1, j, aBlock[i]);

            encBlock = addTwoArraysOfStrings(encBlock, temp1);
            temp1 = new String[1]; // delete the content

        }
        }
        // Reset so the next call on this instance starts clean.
        ende = false;
        endeAll =false;

        return encBlock;

    }

}
