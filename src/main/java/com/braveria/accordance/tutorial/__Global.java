/*
 * Re-exports the tutorial codes from ETutorial so Tutorials can static-import them as switch case
 * labels.
 */
package com.braveria.accordance.tutorial;

public class __Global
{
public static final int kStartupTutorial = ETutorial.kStartupTutorial;
public static final int kActiveHighlightTutorial = ETutorial.kActiveHighlightTutorial;
public static final int kSdTransferTutorial = ETutorial.kSdTransferTutorial;
}
