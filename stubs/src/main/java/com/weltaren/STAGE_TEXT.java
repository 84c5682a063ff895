// Stand-in for the offer network SDK's stage texts of a sponsored ad (com.weltaren.STAGE_TEXT).
package com.weltaren;

public enum STAGE_TEXT { STAGE_1, STAGE_2, STAGE_3, STAGE_4 }
