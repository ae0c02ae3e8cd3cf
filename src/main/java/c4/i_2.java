package c4;

// Link of the sequence functions chain between the sequence functions and the collecting
// functions; it declares nothing of its own.
abstract class i_2 extends h_2 {
}
