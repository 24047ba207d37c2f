/*
 * Computes correction factors from fitted fifth-order polynomials and fills lookup tables keyed by
 * AWG number. Each loader or factor method writes one coefficient set into the shared static
 * fields a to f, and _xreturny then evaluates the polynomial with whatever set was written last,
 * so a load must come right before each evaluation. The bundling factor loads two sets in turn and
 * interpolates between them. _process_globals must run before _loadawgarrays, because it allocates
 * the arrays that method fills.
 */
package com.evrato.awgcalculator;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class AwgFactorCalculator

{

private static AwgFactorCalculator mostCurrent = new AwgFactorCalculator();

/**
 * The six coefficients are shared by all methods here: the altitude, bundle and Imax loaders
 * overwrite them, so a set only holds until the next load.
 */
public static double _coeff_a;  //Coefficient a
public static double _coeff_b;  //Coefficient b
public static double _coeff_c;  //Coefficient c
public static double _coeff_d;  //Coefficient d
public static double _coeff_e;  //Coefficient e
public static double _coeff_f;  //Coefficient f

/**
 * Both arrays are indexed directly by AWG number (length 25 allows 0..24), so unlisted gauges such
 * as 3 or 5 keep the 0 left by allocation.
 */
public static double[] _kfactor;
public static double[] _imax;

public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;

/**
 * Always throws, so callers must use the static methods instead.
 */
public static Object getObject() {
  throw new RuntimeException("Code module does not support this method.");
}
//
//################################################
//################################################
//########## Altitude Factor (Polynomial)  ##########
//################################################
//################################################
//
//
public static float _computealtitudefactor(BA ba,float _altitude) throws Exception{
  // Writes the altitude set into the shared coefficients, replacing any bundle or Imax set loaded
  // earlier.
  float scaled_altitude;
//   
  if (_altitude==0) { return 1; };
//   
//scale the altitude down by 1000 for the curve fit
  scaled_altitude = (float) (_altitude / 1000.0);
//
  //altitude coefficients
  _coeff_a = -9.512505e-11;
  // Altitude 0 returns 1 without touching the coefficients; otherwise, for example, 10000 scales
  // to x = 10 before evaluation.
  _coeff_b = 2.5278083e-8;
  _coeff_c = -2.5556388e-6;
  _coeff_d = 0.00013156802;
  _coeff_e = -0.0063646771;
  _coeff_f = 0.99914026;
//
  return (float) Double.parseDouble(Common.NumberFormat(_xreturny(ba,scaled_altitude),1,3));
}
//
//################################################
//################################################
//########## Bundling Factor (all solids) ##########
//################################################
//################################################
//
// Spacing :  0,20,40,60,80
//
// X = Number of Conductors
// Returns Y
//
public static float _computebundlingfactor(BA ba,int _number_of_cables, float _spacing) throws Exception {
  // lower_value and the second evaluation come from two neighbouring spacing curves, with cable
  // count as x.
  double drop,lower_value;
  float answer;
  float curve,fraction;
//   
//do not process - return 1
  if (_number_of_cables==1) { return 1; };
//
//   
//loading co-efficients can only be done in increments of 20.
//   
//calculate how far past point
  if (_spacing < 40) {
    // Spacing is snapped down to a multiple of 20, with 20 as the floor, so spacing 10 gives
    // fraction -0.5 and extrapolates beyond the 20 curve.
    curve = 20;
  }
    else if (_spacing < 60) {
    curve = 40;
  }
    else if (_spacing < 80) {
    curve = 60;
  }
  else  curve = 80;
//
  fraction = (float) ((_spacing - curve) / 20.0);
//
	
  _loadbundlecoefficients(ba,(int) curve);   
  // Example: spacing 50 selects curve 40 and fraction 0.5, so the answer is the midpoint of the 40
  // and 60 curve values at this cable count.
  lower_value = _xreturny(ba,_number_of_cables);
//
  curve = curve + 20;
  // For spacing 80 or more the upper curve becomes 100 and wraps to 0, so the second evaluation
  // uses the spacing-0 set.
  if (curve==100) { curve = 0 ;}
  _loadbundlecoefficients(ba,(int) curve);
  // drop is the fall from the lower curve's value to the upper one's, so lower_value - drop*fraction
  // moves that fraction of the way toward the upper curve's value.
  drop = lower_value - _xreturny(ba,_number_of_cables);
//
//calculate answer - round to 3 dec
  answer = (float) (lower_value - (drop * fraction));
     
  // NumberFormat with at most 3 fraction digits, reparsed, rounds the result to 3 decimals.
  answer = (float) Double.parseDouble(Common.NumberFormat(answer,1,3));
        
  // A single cable skips all of this and returns 1 earlier, leaving the coefficients untouched.
  return answer; 
//   
}
//
public static float _computel2factor(BA ba,float _temperature) throws Exception {
//
  return (float) (254.5 / (_temperature + 234.5));
}
//
//################################################
//################################################
//######## AWG Arrays ##########
//################################################
//################################################
//
public static String _loadawgarrays(BA ba) throws Exception {
//
  //k factors
  _kfactor[1] = 0.15;
  // Throws NullPointerException if _process_globals has not allocated _kfactor yet.
  _kfactor[2] = 0.183;
  _kfactor[4] = 0.28;      
  _kfactor[6] = 0.445;
  _kfactor[8] = 0.701;
  _kfactor[10] = 1.26;
  _kfactor[12] = 2.02;
  _kfactor[14] = 3.06;
  _kfactor[16] = 4.81;
  _kfactor[18] = 6.23;
  _kfactor[20] = 9.88;
  _kfactor[22] = 16.2;
  _kfactor[24] = 28.4;
//
  //maximum current
  _imax[1] = 200;
  // Only indices 1 and the even numbers 2 to 24 are set, mirroring _kfactor.
  _imax[2] = 150;
  _imax[4] = 100;      
  _imax[6] = 70;
  _imax[8] = 70;
  _imax[10] = 70;
  _imax[12] = 50;
  _imax[14] = 30;
  _imax[16] = 20;
  _imax[18] = 15;
  _imax[20] = 10;
  _imax[22] = 7;
  _imax[24] = 5;

  // The empty string return is the convention all loaders here follow, and callers ignore it.
  return "";
}

//
//################################################
//################################################
//########## Coefficiient Loader (Bundling) ##########
//################################################
//################################################
//
public static String _loadbundlecoefficients(BA ba,int _spacing) throws Exception {
//
  //set the values based on spacing
	
  switch (BA.switchObjectToInt(_spacing, 0,20,40,60,80)) {
//
  case 0: //spacing 0
  {
      // BA.switchObjectToInt returns the position of the match, so case 0 here means spacing 0,
      // case 1 spacing 20, and so on.
      _coeff_a = -9.1404661E-08;
      _coeff_b = 0.0000112465670;
      _coeff_c = -0.00052994403;
      _coeff_d = 0.012122401;
      _coeff_e = -0.1438449;
      _coeff_f = 1.1043024;
//       
      break;
  }
  case 1: //spacing 20
  {
      _coeff_a = -3.68607E-10;
      _coeff_b = 1.7702537E-07;
      _coeff_c = -2.683705E-05;
      _coeff_d = 0.0014678336;
      _coeff_e = -0.041408478;
      _coeff_f = 1.0420969;  
//    
      break;
  }
  case 2: //spacing 40
  {
      _coeff_a = -4.1676994E-008;
      _coeff_b = 5.2158141E-006;
      _coeff_c = -2.5536765E-004;
      _coeff_d = 6.3229557E-003;
      _coeff_e = -8.8732596E-002;
      _coeff_f = 1.0777467E+000;
//     
      break;
  }
  case 3: //spacing 60
  {
      _coeff_a = -5.1467456E-08;
      _coeff_b = 6.4748956E-06;
      _coeff_c = -0.00031929777;
      _coeff_d = 0.0079444097;
      _coeff_e = -0.1087245;
      _coeff_f = 1.0931716; 
//      
      break;
  }
    case 4: //spacing 80
  {
      _coeff_a = -7.3184665E-08;
      _coeff_b = 0.0000091246720 ;
      _coeff_c = -0.00043879019;
      _coeff_d = 0.010377235;
      _coeff_e = -0.12987497;
      _coeff_f = 1.1100792;
//     
      break;
  }
//    
	  
  default: break;
   }  
  
 // A spacing outside 0,20,40,60,80 hits default and leaves the previous coefficients in place, so
 // the next evaluation reuses the old set.
 return "";
}
//
//################################################
//################################################
//########## Coefficiient Loader (Imax)   ##########
//################################################
//################################################
//
public static String _loadimaxcoefficients(BA ba,int _awg) throws Exception {
  // Case numbers are positions in this list, so case 2 is AWG 4; AWG 24 and other values fall to
  // default and keep the previous coefficients.
  switch (BA.switchObjectToInt(_awg, 1,2,4,6,8,10,12,14,16,18,20,22)) {
//

  case 0: //AWG 1
  {
	  	  
      _coeff_a = 1.0894197e-9;
      _coeff_b = -0.00000084918088;
      _coeff_c = 0.00025749829;
      _coeff_d = -0.040509515;
      _coeff_e = 4.82551;
      _coeff_f = 55.285393;
//
      break;
  }
  case 1: //AWG 2
  {
     
      _coeff_a = 0.00000000030755892;
      _coeff_b = -0.00000029552979;
      _coeff_c = 0.00011196102;
      _coeff_d = -0.022248045;
      _coeff_e = 3.5636048;
      _coeff_f = 52.382313;  
//    
      break;
  }
  case 2: //AWG 4
  {
	 
      _coeff_a = 1.9363333e-10;
      _coeff_b = -2.1041674e-7;
      _coeff_c = 8.4783198e-5;
      _coeff_d = -0.017210083;
      _coeff_e = 2.6797558;
      _coeff_f = 33.804628;
//    
      break;
  }
  case 3: //AWG 6
  {
	  
      _coeff_a = 5.031614e-11;
      _coeff_b = -8.6543260e-8;
      _coeff_c = 4.3011511e-5;
      _coeff_d = -0.010010483;
      _coeff_e = 1.7969764;
      _coeff_f = 29.229609;
//       
      break;
  }
  case 4: //AWG 8
  {   

      _coeff_a = 5.1511955e-10;
      _coeff_b = -5.4164644e-8;
      _coeff_c = 2.3603071e-5;
      _coeff_d = -0.0058302997;
      _coeff_e = 1.22267;
      _coeff_f = 24.43332;
//    
      break;
  }
  case 5: //AWG 10
  {
	  
      _coeff_a = 2.0217368e-10;
      _coeff_b = -1.6100432e-07;
      _coeff_c = 4.9956167e-05;
      _coeff_d = -8.0409553e-03;
      _coeff_e = 0.97428822;
      _coeff_f = 15.919151;
//     
      break;
  }
  case 6: //AWG 12
  {
      _coeff_a = -4.7457916e-11;
      _coeff_b = -4.602378e-9;
      _coeff_c = 1.3915617e-05;
      _coeff_d = -0.0040799952;
      _coeff_e = 0.67037582 ;
      _coeff_f = 12.303434;
//      
      break;
  }
  case 7: //AWG 14
  {
      _coeff_a = -9.5096014e-12;
      _coeff_b = -1.7829629e-8;
      _coeff_c = 1.2615477e-5;
      _coeff_d = -0.003090058;
      _coeff_e = 0.49345732;
      _coeff_f = 9.5785065;
//     
      break;
  }
  case 8: //AWG 16
  {
      _coeff_a = 2.1289028e-11;
      _coeff_b = -3.0432922e-8;
      _coeff_c = 1.3280238e-5;
      _coeff_d = -0.0026905286;
      _coeff_e = 0.38310288;
      _coeff_f = 6.636651;
//     
      break;
  }
  case 9: //AWG 18
  {
      _coeff_a = 1.2555027e-10;
      _coeff_b = -9.1195449e-8;
      _coeff_c = 2.4823956e-5;
      _coeff_d = -0.0034337476;
      _coeff_e = 0.3648199;
      _coeff_f = 5.5324248;
//      
      break;
  }
  case 10: //AWG 20
  {
	  
      _coeff_a = 1.3328262e-10;
      _coeff_b = -8.8635502e-08;
      _coeff_c = 2.3167479e-05;
      _coeff_d = -0.0031332737;
      _coeff_e = 0.30374274;
      _coeff_f = 3.5875306;
//     
      break;
  }

  case 11: //AWG 22
  {
	  
      _coeff_a = 1.6239472e-11;
      _coeff_b = -1.7949626e-8;
      _coeff_c = 7.1578766e-06;
      _coeff_d = -0.0014023684;
      _coeff_e = 0.18962936;
      _coeff_f = 3.4231021;
//     
      break;
  }
  // The unmatched case changes nothing, matching the bundle loader.
  default: break;
   }  
  
 // Evaluate with _xreturny right after this call, before another loader overwrites the set.
 return "";
}
//
//################################################
//################################################
//##########  Fifth-order polynomial in X  ##########
//################################################
//################################################
public static double _xreturny(BA ba,float _x) throws Exception {
  // Computes a·x⁵ + b·x⁴ + c·x³ + d·x² + e·x + f from the current shared set; at x = 0 it returns
  // f alone, for example 0.99914026 for the altitude set.
  return (_coeff_a * Common.Power(_x,5)) + (_coeff_b * Common.Power(_x,4)) + (_coeff_c * Common.Power(_x,3)) + (_coeff_d * Common.Power(_x,2)) + (_coeff_e * _x) + _coeff_f;
}
//
//################################################
//################################################
//##########       GLOBAL VARIABLES          ##########
//################################################
//################################################
public static String _process_globals() throws Exception {
  //Coefficients
  _coeff_a = 0;  //Coefficient a
  // Zeroing all six makes _xreturny return 0 until a loader runs.
  _coeff_b = 0;  //Coefficient b
  _coeff_c = 0;  //Coefficient c
  _coeff_d = 0;  //Coefficient d
  _coeff_e = 0;  //Coefficient e
  _coeff_f = 0;  //Coefficient f
//
  _kfactor = new double[25];
  // Allocation fills every slot with 0, so _loadawgarrays must run after this to set the listed
  // gauges.
  _imax = new double[25];
//   
  return "";
}
}
