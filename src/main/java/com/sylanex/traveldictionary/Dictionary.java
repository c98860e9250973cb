/*
 * Loads a tab-separated dictionary resource into memory once and answers two kinds of query over
 * it: by catalog letter or by word prefix. Each query clears and refills two parallel vectors, the
 * matching words and the byte offsets of their lines, so the Nth word and the Nth offset always
 * belong together. getResultWordsEnum reads the words of the latest query, and
 * getResultTranslation reads a line back from its stored offset. Indexes therefore stay valid only
 * until the next find call. Each line holds a word, its catalog letters and three translations,
 * separated by tabs.
 */
package com.sylanex.traveldictionary;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Vector;

public class Dictionary {
	final short kFindByCatalog=0;
	final short kFindByWord=1;

	final String dictFileName="/dictionary.dat";
	/**
	 * Whole resource file, read once in the constructor; every search and translation reads from
	 * it by byte offset.
	 */
	byte[] dictBuffer;

	Vector resultWordsVector;	//Store as String
	Vector resultWordsPositionVector; //Store as Integer

	public Dictionary()
	{
		dictBuffer = readFile(dictFileName);
		resultWordsVector = new Vector(1000);
		resultWordsPositionVector = new Vector(1000);
	}

	public boolean findCatalog(int catalog)
	{
		// The catalog id becomes a single hex digit, and that is the letter compared against each
		// catalog byte: 4 gives "4" and 13 gives "D".
		return find(kFindByCatalog, byteToHex((byte)catalog), "");
	}

	public boolean findWord(String word)
	{
		// Prefix search, so an empty word matches every line.
		return find(kFindByWord, "", word);
	}

	private boolean find(int by, String catalog, String word)
	{
		log("find start");
		removeAllElements();

		boolean firstInLine = true;
		int wordStartPosition = 0;
		// The first byte of each line records where the word starts. The word ends at the first
		// tab, and the rest of the line is then skipped up to its LF.
		for (int i=0; i<dictBuffer.length; i++)
		{
			if (firstInLine)
			{
				wordStartPosition = i;
			}
			else if (dictBuffer[i] == '\t')
			{
				String str = "";
				try
				{
					str = new String(dictBuffer, wordStartPosition, i-wordStartPosition, "UTF-8");
				}
				catch(UnsupportedEncodingException e)
				{
					System.out.println("UnsupportedEncodingException");
					e.printStackTrace();
					return false;
				}

				switch(by)
				{
				case kFindByCatalog:
					{
						// Catalog ids follow the word up to the next tab; "0" matches every catalog except D
						while( dictBuffer[i+1] != '\t')
						{
							byte[] tmp = new byte[1];
							tmp[0] = dictBuffer[i+1];
							String thisLetter = new String(tmp);
							if (thisLetter.compareTo("0")==0)
							{
								if (catalog.compareTo("D") != 0)
								{
									addElement(str, wordStartPosition);
									break;
								}
							}
							else
							{
								if (catalog.compareTo(thisLetter)==0)
								{
									addElement(str, wordStartPosition);
								}
							}
							i++;
						}
					}
					break;
				case kFindByWord:
					if (word.length() <= str.length())
					{
						// Compares only the first word.length() characters: "ab" matches "abc",
						// while "a" is too short and is rejected by the length check above.
						String head = str.substring(0, word.length());
						if (head.compareTo(word)==0)
						{
							addElement(str, wordStartPosition);
						}
					}
					break;
				default:
					break;
				}
				// Moves i to this line's LF, so the check below sees the CR before it and marks
				// the next byte as a line start.
				do
				{
					i++;
				}while( dictBuffer[i] != '\n');
			}

			firstInLine = false;
			if (i!=0)
			{
				// Only a CR LF pair ends a line, so a new word start is recorded on the byte just
				// after the LF.
				if ( (dictBuffer[i-1] == '\r') && (dictBuffer[i] == '\n') )
				{
					firstInLine = true;
				}
			}
		}

		log("find end");
		return true;
	}

	public Enumeration getResultWordsEnum()
	{
		if (resultWordsVector != null)
			return resultWordsVector.elements();
		else
			return null;
	}

	public String getResultTranslation(int index)
	{
		log("getResultTranslation start");
		// index must be a position in the latest find result. The offset points at the first byte
		// of that line's word.
		int wordStartPosition = ((Integer)resultWordsPositionVector.elementAt(index)).intValue();
		int i = wordStartPosition;
		String re = "";
		int j = 0;
		while(true)
		{
			if (dictBuffer[i] == '\n')
			{
				break;
			}

			++i;
			// Every tab or CR closes a field, and j counts them: 1 is the word, 2 the catalog
			// letters (not shown), 3 to 5 the labelled translations. For
			// "cat\t1\tcat\tchat\tKatze\r\n" the result is "cat", a blank line, then one line per
			// language.
			if ((dictBuffer[i] == '\t') || (dictBuffer[i]=='\r'))
			{
				j++;
			}
			else continue;

			try
			{
				switch(j)
				{
				case 1:
					{
						System.out.println("start = " + wordStartPosition + "; end = " + (i-wordStartPosition));
						String s1 = new String(dictBuffer, wordStartPosition, i-wordStartPosition, "UTF-8");
						re = re + s1 + "\n\n";
					}
					break;
				case 3:
					re = re + Resource.r_english + new String(dictBuffer, wordStartPosition, i-wordStartPosition, "UTF-8") + "\n";
					break;
				case 4:
					re = re + Resource.r_french + new String(dictBuffer, wordStartPosition, i-wordStartPosition, "UTF-8") + "\n";
					break;
				case 5:
					re = re + Resource.r_german + new String(dictBuffer, wordStartPosition, i-wordStartPosition, "UTF-8") + "\n";
					break;
				default:
					break;
				}
			}
			catch(UnsupportedEncodingException e)
			{
				System.out.println("UnsupportedEncodingException");
			}
			wordStartPosition = i+1;
		}
		log("getResultTranslation end");
		return re;
	}

	private void addElement(String str, int position)
	{
		resultWordsVector.addElement(str);
		resultWordsPositionVector.addElement(new Integer(position));
	}

	private void removeAllElements()
	{
		resultWordsVector.removeAllElements();
		resultWordsPositionVector.removeAllElements();
	}

	/**
	 * Copies the classpath resource in 512-byte chunks. On any exception, including a missing
	 * resource, the stack trace is printed and the bytes read so far are returned, possibly none.
	 */
	private byte[] readFile(String sFilename) {
		InputStream istream = getClass().getResourceAsStream(sFilename);
		ByteArrayOutputStream dados = new ByteArrayOutputStream(1024);
		// Bytes read
		int size = 0;
		//Buffer
		byte[] aoBuffer = new byte[512];

		try {
			while ((size = istream.read(aoBuffer)) > 0) {
				dados.write(aoBuffer, 0, size);
			}
			istream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dados.toByteArray();
	}

	private String fromUTF8(byte[] bytes) {
		int i = 0;
		int nLength = bytes.length;
		char[] uniChars = new char[nLength];
		int nCount = 0;
		int nCharCode;

		while (i < nLength) {
			nCharCode = bytes[i++] & 0x000000FF;

			if (nCharCode >= 0x80) {
				if (nCharCode < 0xE0) { // UTF-8 2-byte seq.
					nCharCode = ((nCharCode & 0x1F) << 6) |
					(bytes[i++] & 0x3F);
				} else { // UTF-8 3-byte seq.
					nCharCode = ((nCharCode & 0x0F) << 12) |
					((bytes[i++] & 0x3F) << 6) |
					(bytes[i++] & 0x3F);
					// Skip the BOM char
					if (nCharCode == 0xFEFF) {
						continue;
					}
				}
			}

			uniChars[nCount++] = (char)nCharCode;
		}

		return new String(uniChars, 0, nCount);
	}

	public static String byteToHex(byte b) {
	    // Hex digit of the low nibble only
	    char hexDigit[] = {
	        '0', '1', '2', '3', '4', '5', '6', '7',
	        '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
	    };
	    // Only b & 0x0f indexes the table, so 12 gives "C" and 20 gives "4".
	    char[] array = { hexDigit[b & 0x0f] };
	    return new String(array);
	  }

	public void log(String s)
	{
		System.out.println(s);
	}
}
